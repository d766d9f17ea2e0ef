package com.bravotor.plat.ui.swipe.implments;

import android.view.View;

import com.bravotor.plat.ui.swipe.SwipeLayout;
import com.bravotor.plat.ui.swipe.interfaces.SwipeAdapterInterface;
import com.bravotor.plat.ui.swipe.interfaces.SwipeItemMangerInterface;
import com.bravotor.plat.ui.swipe.util.Attributes;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps which rows of a swipe adapter are open and which row layouts are shown; a change asks the
 * adapter to redraw.
 */
public class SwipeItemMangerImpl implements SwipeItemMangerInterface {
    public final SwipeAdapterInterface adapter;
    public Attributes.Mode mode = Attributes.Mode.Single;
    public final Set<Integer> openPositions = new LinkedHashSet<>();
    public final Set<SwipeLayout> shownLayouts = new LinkedHashSet<>();

    public SwipeItemMangerImpl(SwipeAdapterInterface adapter) {
        this.adapter = adapter;
    }

    public void bind(View view, int position) {
        if (view instanceof SwipeLayout) {
            shownLayouts.add((SwipeLayout) view);
        }
    }

    @Override
    public void openItem(int position) {
        if (mode == Attributes.Mode.Single) {
            openPositions.clear();
        }
        openPositions.add(position);
        adapter.notifyDatasetChanged();
    }

    @Override
    public void closeItem(int position) {
        if (openPositions.remove(position)) {
            adapter.notifyDatasetChanged();
        }
    }

    /** Rows keep no open state of their own here, so every open row closes. */
    @Override
    public void closeAllExcept(SwipeLayout layout) {
        closeAllItems();
    }

    @Override
    public void closeAllItems() {
        openPositions.clear();
        adapter.notifyDatasetChanged();
    }

    @Override
    public List<Integer> getOpenItems() {
        return new ArrayList<>(openPositions);
    }

    /** Layouts are not opened by a gesture here, so none counts as open. */
    @Override
    public List<SwipeLayout> getOpenLayouts() {
        return new ArrayList<>();
    }

    @Override
    public void removeShownLayouts(SwipeLayout layout) {
        shownLayouts.remove(layout);
    }

    @Override
    public boolean isOpen(int position) {
        return openPositions.contains(position);
    }

    @Override
    public Attributes.Mode getMode() {
        return mode;
    }

    @Override
    public void setMode(Attributes.Mode mode) {
        this.mode = mode;
        openPositions.clear();
    }
}
