/*
 * Mutable holder for one middle-dialog row, with the same four public fields as
 * DialogListItemEntity: icon and title resource IDs, a DialogItemType tag and a red-style flag.
 * Its extra constructors build a row from a title and type alone, with or without the style flag.
 * ListMiddleDialogCallback.onClick receives an instance of it.
 */
package com.bravotor.plat.ui.entity;

import com.bravotor.plat.ui.entity.em.DialogItemType;

public class DialogMiddleEntity {
    public int iconResID;
    public int titleResID;
    public DialogItemType clazz;
    public boolean redStyle;

    public DialogMiddleEntity() {
    }

    public DialogMiddleEntity(int iconResID, int titleResID, DialogItemType clazz, boolean redStyle) {
        this.iconResID = iconResID;
        this.titleResID = titleResID;
        this.clazz = clazz;
        this.redStyle = redStyle;
    }

    /**
     * Leaves iconResID at 0 and redStyle false, so a row built here has no icon value and the
     * normal style unless the setters change them.
     */
    public DialogMiddleEntity(int titleResID, DialogItemType clazz) {
        this.titleResID = titleResID;
        this.clazz = clazz;
    }

    /**
     * Same as the two-argument form but also sets redStyle; iconResID still stays 0.
     */
    public DialogMiddleEntity(int titleResID, DialogItemType clazz, boolean redStyle) {
        this.titleResID = titleResID;
        this.clazz = clazz;
        this.redStyle = redStyle;
    }

    public DialogItemType getClazz() {
        return clazz;
    }

    public int getIconResID() {
        return iconResID;
    }

    public int getTitleResID() {
        return titleResID;
    }

    public boolean isRedStyle() {
        return redStyle;
    }

    public void setClazz(DialogItemType clazz) {
        this.clazz = clazz;
    }

    public void setIconResID(int iconResID) {
        this.iconResID = iconResID;
    }

    public void setRedStyle(boolean redStyle) {
        this.redStyle = redStyle;
    }

    public void setTitleResID(int titleResID) {
        this.titleResID = titleResID;
    }

    @Override
    public String toString() {
        return "DialogMiddleEntity{" +
                "iconResID=" + iconResID +
                ", titleResID=" + titleResID +
                ", clazz=" + clazz +
                ", redStyle=" + redStyle +
                '}';
    }
}
