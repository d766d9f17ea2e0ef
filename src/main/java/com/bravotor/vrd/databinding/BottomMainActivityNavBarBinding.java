/*
 * Gives typed access to the bottom navigation bar of the main activity: a floating record button
 * and two tabs, home and me, each made of a LinearLayout container, an ImageView and a TextView.
 * bind finds all seven children under the LinearLayout root and fails on the first one absent;
 * both inflate overloads route through it.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bravotor.voicerecorder.R;

public final class BottomMainActivityNavBarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FloatingActionButton fabRecord;

    @NonNull
    public final ImageView ivMainHome;

    @NonNull
    public final ImageView ivMainMe;

    @NonNull
    public final LinearLayout llMainHome;

    @NonNull
    public final LinearLayout llMainMe;

    @NonNull
    public final TextView tvMainHome;

    @NonNull
    public final TextView tvMainMe;

    /**
     * Views are stored unchecked; bind is the path that ensures each is non-null.
     */
    public BottomMainActivityNavBarBinding(@NonNull LinearLayout rootView,
            @NonNull FloatingActionButton fabRecord, @NonNull ImageView ivMainHome,
            @NonNull ImageView ivMainMe, @NonNull LinearLayout llMainHome,
            @NonNull LinearLayout llMainMe, @NonNull TextView tvMainHome,
            @NonNull TextView tvMainMe) {
        this.rootView = rootView;
        this.fabRecord = fabRecord;
        this.ivMainHome = ivMainHome;
        this.ivMainMe = ivMainMe;
        this.llMainHome = llMainHome;
        this.llMainMe = llMainMe;
        this.tvMainHome = tvMainHome;
        this.tvMainMe = tvMainMe;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomMainActivityNavBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached bar; the caller must place getRoot() into a parent, because nothing
        // here attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomMainActivityNavBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout params; attachment is handled separately so the
        // result of inflate is always the bar's own LinearLayout.
        View root = inflater.inflate(R.layout.bottom_main_activity_nav_bar, parent, false);
        // True here requires a non-null parent, or addView throws a NullPointerException before
        // binding.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomMainActivityNavBarBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // The order is fab_record, then the home and me icons, containers and labels; the first
        // null breaks out, so a layout missing both tv_main_home and tv_main_me reports
        // tv_main_home.
        missingId: {
            id = R.id.fab_record;
            FloatingActionButton fabRecord = ViewBindings.findChildViewById(rootView, id);
            if (fabRecord == null) {
                break missingId;
            }

            id = R.id.iv_main_home;
            ImageView ivMainHome = ViewBindings.findChildViewById(rootView, id);
            if (ivMainHome == null) {
                break missingId;
            }

            id = R.id.iv_main_me;
            ImageView ivMainMe = ViewBindings.findChildViewById(rootView, id);
            if (ivMainMe == null) {
                break missingId;
            }

            id = R.id.ll_main_home;
            LinearLayout llMainHome = ViewBindings.findChildViewById(rootView, id);
            if (llMainHome == null) {
                break missingId;
            }

            id = R.id.ll_main_me;
            LinearLayout llMainMe = ViewBindings.findChildViewById(rootView, id);
            if (llMainMe == null) {
                break missingId;
            }

            id = R.id.tv_main_home;
            TextView tvMainHome = ViewBindings.findChildViewById(rootView, id);
            if (tvMainHome == null) {
                break missingId;
            }

            id = R.id.tv_main_me;
            TextView tvMainMe = ViewBindings.findChildViewById(rootView, id);
            if (tvMainMe == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout; otherwise this cast throws
            // ClassCastException.
            return new BottomMainActivityNavBarBinding((LinearLayout) rootView, fabRecord,
                    ivMainHome, ivMainMe, llMainHome, llMainMe, tvMainHome, tvMainMe);
        }
        // Runs only after a break, converting the failing id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
