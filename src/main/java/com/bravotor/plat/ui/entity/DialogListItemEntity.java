/*
 * Mutable holder for one dialog list row: an icon resource ID, a title resource ID, a
 * DialogItemType tag and a red-style flag. The fields are public, so callers may set them directly
 * or through the setters. ListItemDialogCallback.onClick receives an instance of it.
 */
package com.bravotor.plat.ui.entity;

import com.bravotor.plat.ui.entity.em.DialogItemType;

public class DialogListItemEntity {
    public int iconResID;
    public int titleResID;
    public DialogItemType clazz;
    public boolean redStyle;

    /**
     * Leaves both IDs at 0, clazz null and redStyle false until the fields or setters assign them.
     */
    public DialogListItemEntity() {
    }

    public DialogListItemEntity(int iconResID, int titleResID, DialogItemType clazz, boolean redStyle) {
        this.iconResID = iconResID;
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
        // A default-built instance prints as DialogListItemEntity{iconResID=0, titleResID=0,
        // clazz=null, redStyle=false}.
        return "DialogListItemEntity{" +
                "iconResID=" + iconResID +
                ", titleResID=" + titleResID +
                ", clazz=" + clazz +
                ", redStyle=" + redStyle +
                '}';
    }
}
