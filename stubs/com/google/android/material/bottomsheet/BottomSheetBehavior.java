// Stand-in for Material BottomSheetBehavior (not served here): the state of a BottomSheetDialog's sheet.
// Collapsed with a peek height shows only that much of the sheet; expanded shows all; hidden cancels
// the dialog. Callbacks hear every state change. (The sheet is not dragged by touch.)
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * Unlike the real BottomSheetBehavior, this is a plain class rather than a CoordinatorLayout
 * behavior: the sheet is never dragged, and state changes take effect at once, with no settling
 * animation in between.
 */
public class BottomSheetBehavior<V extends View> {
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;
    public static final int STATE_HALF_EXPANDED = 6;
    public static final int PEEK_HEIGHT_AUTO = -1;

    private V sheet;
    private int state = STATE_COLLAPSED;
    private int peekHeight = PEEK_HEIGHT_AUTO;
    private boolean hideable;
    private boolean skipCollapsed;
    private boolean draggable = true;
    private boolean fitToContents = true;
    private final ArrayList<BottomSheetCallback> callbacks = new ArrayList<>();

    public BottomSheetBehavior() {
    }

    public BottomSheetBehavior(Context context, AttributeSet attrs) {
    }

    void attach(V sheet) {
        this.sheet = sheet;
    }

    /** Height the sheet is cut to, or -1 for its full height. */
    int visibleHeight() {
        // A peek height of PEEK_HEIGHT_AUTO (or any value of zero or less) shows the whole sheet
        // here; the real behavior works out a default peek height instead.
        return state == STATE_COLLAPSED && !skipCollapsed && peekHeight > 0 ? peekHeight : -1;
    }

    public void setState(int state) {
        if (state == this.state || (state == STATE_HIDDEN && !hideable)) {
            return;
        }
        this.state = state;
        if (sheet != null) {
            sheet.requestLayout();
        }
        ArrayList<BottomSheetCallback> list = new ArrayList<>(callbacks);
        // The slide offsets are fixed per state, so half-expanded always reports 0.5 rather than a
        // value taken from a half-expanded ratio.
        float slide = state == STATE_EXPANDED ? 1f : state == STATE_HIDDEN ? -1f : state == STATE_HALF_EXPANDED ? 0.5f : 0f;
        if (sheet != null && sheet.getHeight() > 0) {
            for (BottomSheetCallback callback : list) {
                callback.onSlide(sheet, slide);
            }
        }
        for (BottomSheetCallback callback : list) {
            callback.onStateChanged(sheet, state);
        }
    }

    public int getState() {
        return state;
    }

    public void setPeekHeight(int peekHeight) {
        this.peekHeight = peekHeight;
        if (sheet != null) {
            sheet.requestLayout();
        }
    }

    public int getPeekHeight() {
        return peekHeight;
    }

    public void setHideable(boolean hideable) {
        this.hideable = hideable;
    }

    public void setSkipCollapsed(boolean skipCollapsed) {
        this.skipCollapsed = skipCollapsed;
    }

    /**
     * Both this flag and draggable are stored but never read, so neither changes how the sheet
     * behaves.
     */
    public void setFitToContents(boolean fitToContents) {
        this.fitToContents = fitToContents;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public void addBottomSheetCallback(BottomSheetCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(View bottomSheet, int newState);

        public abstract void onSlide(View bottomSheet, float slideOffset);
    }
}
