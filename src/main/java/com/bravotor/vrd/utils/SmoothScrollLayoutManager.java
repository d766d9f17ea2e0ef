/*
 * Passes the context, orientation and reverse-layout flag straight to LinearLayoutManager and
 * changes none of its behavior.
 */
package com.bravotor.vrd.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The transcript list's layout manager.
 */
public class SmoothScrollLayoutManager extends LinearLayoutManager {

    public SmoothScrollLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
