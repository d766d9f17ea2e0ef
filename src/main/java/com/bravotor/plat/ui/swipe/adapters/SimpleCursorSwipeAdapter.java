/*
 * Abstract SimpleCursorAdapter shaped like CursorSwipeAdapter: the constructor hands null or 0
 * arguments to SimpleCursorAdapter, and each override throws null, raising a NullPointerException.
 * Unlike CursorSwipeAdapter, it does not override closeAllItems. Neither class overrides
 * notifyDatasetChanged, so a concrete subclass has to implement those interface methods itself.
 */
package com.bravotor.plat.ui.swipe.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.cursoradapter.widget.SimpleCursorAdapter;

import com.bravotor.plat.ui.swipe.SwipeLayout;
import com.bravotor.plat.ui.swipe.interfaces.SwipeAdapterInterface;
import com.bravotor.plat.ui.swipe.interfaces.SwipeItemMangerInterface;
import com.bravotor.plat.ui.swipe.util.Attributes;

import java.util.List;

/**
 * A representation of SimpleCursorAdapter with swiping trait for swipe items.
 * Swipe operations are not supported here and throw a NullPointerException.
 */
public abstract class SimpleCursorSwipeAdapter extends SimpleCursorAdapter implements SwipeItemMangerInterface, SwipeAdapterInterface {

    protected SimpleCursorSwipeAdapter() {
        // The arguments are the context, layout resource, cursor, from column names and to view
        // IDs; all are null or 0 here.
        super(null, 0, null, null, null);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super.getView runs before the throw, so any exception it raises propagates first.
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
