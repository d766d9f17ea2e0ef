/*
 * ArrayAdapter that registers every row view it returns with one SwipeItemMangerImpl and forwards
 * each swipe command and query to that manager. getView lets ArrayAdapter inflate or reuse the
 * row, then binds it to its position. The open/close queries below read back whatever state the
 * manager keeps, so they depend on getView having bound the rows.
 */
package com.bravotor.plat.ui.swipe.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.bravotor.plat.ui.swipe.SwipeLayout;
import com.bravotor.plat.ui.swipe.implments.SwipeItemMangerImpl;
import com.bravotor.plat.ui.swipe.interfaces.SwipeAdapterInterface;
import com.bravotor.plat.ui.swipe.interfaces.SwipeItemMangerInterface;
import com.bravotor.plat.ui.swipe.util.Attributes;

import java.util.List;

/**
 * A representation of ArrayAdapter with swiping trait for swipe items.
 */
public abstract class ArraySwipeAdapter<T> extends ArrayAdapter implements SwipeItemMangerInterface, SwipeAdapterInterface {
    /**
     * Built from this adapter during field initialization, which runs after the ArrayAdapter
     * constructor returns and before any constructor body here, so every constructor below gets a
     * ready manager with no further setup.
     */
    public final SwipeItemMangerImpl swipeItemManager = new SwipeItemMangerImpl(this);

    public ArraySwipeAdapter(Context context, int resource) {
        super(context, resource);
    }

    public ArraySwipeAdapter(Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);
    }

    public ArraySwipeAdapter(Context context, int resource, Object[] objects) {
        super(context, resource, objects);
    }

    public ArraySwipeAdapter(Context context, int resource, int textViewResourceId, Object[] objects) {
        super(context, resource, textViewResourceId, objects);
    }

    public ArraySwipeAdapter(Context context, int resource, List objects) {
        super(context, resource, objects);
    }

    public ArraySwipeAdapter(Context context, int resource, int textViewResourceId, List objects) {
        super(context, resource, textViewResourceId, objects);
    }

    /**
     * Binds the item view to the swipe manager.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // bind runs on every call, including when ArrayAdapter hands back a recycled convertView,
        // so a reused view is bound again to its current position each time it is shown.
        View v = super.getView(position, convertView, parent);
        swipeItemManager.bind(v, position);
        return v;
    }

    @Override
    public void notifyDatasetChanged() {
        // Satisfies the interface's notifyDatasetChanged by forwarding to ArrayAdapter's
        // notifyDataSetChanged; the two names differ only in the capital S.
        super.notifyDataSetChanged();
    }

    @Override
    public void openItem(int position) {
        swipeItemManager.openItem(position);
    }

    @Override
    public void closeItem(int position) {
        swipeItemManager.closeItem(position);
    }

    @Override
    public void closeAllExcept(SwipeLayout layout) {
        swipeItemManager.closeAllExcept(layout);
    }

    @Override
    public void closeAllItems() {
        swipeItemManager.closeAllItems();
    }

    @Override
    public void removeShownLayouts(SwipeLayout layout) {
        swipeItemManager.removeShownLayouts(layout);
    }

    @Override
    public List<Integer> getOpenItems() {
        return swipeItemManager.getOpenItems();
    }

    @Override
    public List<SwipeLayout> getOpenLayouts() {
        return swipeItemManager.getOpenLayouts();
    }

    /**
     * Answered by the manager alone; no item data from the array is read.
     */
    @Override
    public boolean isOpen(int position) {
        return swipeItemManager.isOpen(position);
    }

    @Override
    public Attributes.Mode getMode() {
        return swipeItemManager.getMode();
    }

    @Override
    public void setMode(Attributes.Mode mode) {
        swipeItemManager.setMode(mode);
    }
}
