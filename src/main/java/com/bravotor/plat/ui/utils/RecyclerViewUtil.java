/*
 * Detects single taps on a RecyclerView with a GestureDetector fed from its touch listener, finds
 * the row under the tap and reports that row's adapter position to the listener set later.
 */
package com.bravotor.plat.ui.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports taps on the rows of a RecyclerView with the row's adapter position.
 */
public class RecyclerViewUtil {
    public final RecyclerView recyclerView;
    /**
     * Read at each tap, so it may be set or replaced after construction; while it is null, taps
     * are ignored.
     */
    public OnItemClickListener onItemClickListener;

    public RecyclerViewUtil(Context context, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View child = childUnder((int) e.getX(), (int) e.getY());
                if (child != null && onItemClickListener != null) {
                    int position = recyclerView.getChildAdapterPosition(child);
                    // NO_POSITION comes for a row being removed or while adapter updates are still
                    // pending; such taps are dropped.
                    if (position != RecyclerView.NO_POSITION) {
                        onItemClickListener.onItemClick(position, child);
                    }
                }
                return false;
            }
        });
        // Returning false lets the RecyclerView go on scrolling and dispatching to its children;
        // this listener replaces any touch listener set on the view before.
        recyclerView.setOnTouchListener((v, event) -> {
            detector.onTouchEvent(event);
            return false;
        });
    }

    private View childUnder(int x, int y) {
        Rect rect = new Rect();
        // Walking from the last child down picks the one drawn on top where rows overlap;
        // getHitRect gives bounds in the RecyclerView's coordinates, the same ones the event uses.
        for (int i = recyclerView.getChildCount() - 1; i >= 0; i--) {
            View child = recyclerView.getChildAt(i);
            child.getHitRect(rect);
            if (rect.contains(x, y)) {
                return child;
            }
        }
        return null;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }
}
