/*
 * Abstract CursorAdapter that declares the swipe interfaces but holds no swipe manager. The
 * protected constructor passes a null context and cursor to CursorAdapter, and each swipe method
 * ends in throw null, which Java turns into a NullPointerException.
 */
package com.bravotor.plat.ui.swipe.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.cursoradapter.widget.CursorAdapter;

import com.bravotor.plat.ui.swipe.SwipeLayout;
import com.bravotor.plat.ui.swipe.interfaces.SwipeAdapterInterface;
import com.bravotor.plat.ui.swipe.interfaces.SwipeItemMangerInterface;
import com.bravotor.plat.ui.swipe.util.Attributes;

import java.util.List;

/**
 * A representation of CursorAdapter with swiping trait for swipe items.
 * Swipe operations are not supported here and throw a NullPointerException.
 */
public abstract class CursorSwipeAdapter extends CursorAdapter implements SwipeItemMangerInterface, SwipeAdapterInterface {

    protected CursorSwipeAdapter() {
        // No cursor is attached here. One can only arrive later through CursorAdapter methods such
        // as changeCursor or swapCursor.
        super(null, null);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super.getView runs first, so any exception it raises propagates in place of the
        // NullPointerException below.
        super.getView(position, convertView, parent);
        throw null;
    }

    @Override
    public void openItem(int position) {
        throw null;
    }

    @Override
    public void closeItem(int position) {
        throw null;
    }

    @Override
    public void closeAllExcept(SwipeLayout layout) {
        throw null;
    }

    @Override
    public void closeAllItems() {
        throw null;
    }

    @Override
    public void removeShownLayouts(SwipeLayout layout) {
        throw null;
    }

    @Override
    public List<Integer> getOpenItems() {
        throw null;
    }

    @Override
    public List<SwipeLayout> getOpenLayouts() {
        throw null;
    }

    @Override
    public boolean isOpen(int position) {
        // Even this read-only query throws, so open state can't be checked through this class.
        throw null;
    }

    @Override
    public Attributes.Mode getMode() {
        throw null;
    }

    @Override
    public void setMode(Attributes.Mode mode) {
        throw null;
    }

}
