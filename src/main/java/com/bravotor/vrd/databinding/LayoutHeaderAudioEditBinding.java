/*
 * Gives typed access to the six views of the layout_header_audio_edit header: the RelativeLayout
 * root, a divider view, a title TextView, two MaterialButtons and a LinearLayout container. The
 * inflate overloads turn the resource into a root view and hand it to bind. bind resolves each
 * child id in a fixed order and builds the instance only when all of them resolve. The fields are
 * final and set only by the constructor, so one binding always refers to one inflated view tree.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bravotor.voicerecorder.R;

public final class LayoutHeaderAudioEditBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final View bottomLine;

    @NonNull
    public final TextView headerEditTitle;

    @NonNull
    public final MaterialButton imgBackContainer;

    @NonNull
    public final LinearLayout llHeader;

    @NonNull
    public final MaterialButton rightBtn1;

    public LayoutHeaderAudioEditBinding(@NonNull RelativeLayout rootView,
            @NonNull View bottomLine, @NonNull TextView headerEditTitle,
            @NonNull MaterialButton imgBackContainer, @NonNull LinearLayout llHeader,
            @NonNull MaterialButton rightBtn1) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.headerEditTitle = headerEditTitle;
        this.imgBackContainer = imgBackContainer;
        this.llHeader = llHeader;
        this.rightBtn1 = rightBtn1;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHeaderAudioEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHeaderAudioEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from
        // parent. The root still stays detached until the explicit addView below, so bind sees the
        // header's root and not the parent.
        View root = inflater.inflate(R.layout.layout_header_audio_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHeaderAudioEditBinding bind(@NonNull View rootView) {
        // On a missing view, id keeps its resource id for the error message.
        int id;
        // Lookups run in declaration order and stop at the first absent id. If both
        // header_edit_title and right_btn1 were absent, the error would name header_edit_title.
        // findChildViewById searches only the children of rootView and their descendants, never
        // rootView itself.
        missingId: {
            id = R.id.bottom_line;
            // bottomLine is held as a plain View, so a view of any type with this id passes. The
            // typed lookups below get their type through an unchecked generic return. A view with
            // the right id but the wrong class therefore fails with ClassCastException at the
            // assignment, not with the missing-view error.
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.header_edit_title;
            TextView headerEditTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerEditTitle == null) {
                break missingId;
            }

            id = R.id.img_back_container;
            MaterialButton imgBackContainer = ViewBindings.findChildViewById(rootView, id);
            if (imgBackContainer == null) {
                break missingId;
            }

            id = R.id.ll_header;
            LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
            if (llHeader == null) {
                break missingId;
            }

            id = R.id.right_btn1;
            MaterialButton rightBtn1 = ViewBindings.findChildViewById(rootView, id);
            if (rightBtn1 == null) {
                break missingId;
            }

            return new LayoutHeaderAudioEditBinding((RelativeLayout) rootView, bottomLine,
                    headerEditTitle, imgBackContainer, llHeader, rightBtn1);
        }
        // getResourceName gives the qualified package:type/entry form. A missing right_btn1
        // therefore produces a message ending in id/right_btn1, prefixed by the resource package.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
