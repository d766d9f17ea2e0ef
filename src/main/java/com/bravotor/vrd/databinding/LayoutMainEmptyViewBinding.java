/*
 * Binds the layout_main_empty_view resource, a RelativeLayout root holding the LinearLayout
 * container llEmptyContent and the TextView tvEmptyTitle. inflate produces the root and forwards
 * it to bind. bind throws before construction if either child is absent, so every instance holds
 * non-null references to both.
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

import com.bravotor.voicerecorder.R;

public final class LayoutMainEmptyViewBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llEmptyContent;

    @NonNull
    public final TextView tvEmptyTitle;

    public LayoutMainEmptyViewBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llEmptyContent, @NonNull TextView tvEmptyTitle) {
        this.rootView = rootView;
        this.llEmptyContent = llEmptyContent;
        this.tvEmptyTitle = tvEmptyTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMainEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMainEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view itself. The explicit addView only runs when requested,
        // so parent may be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.layout_main_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMainEmptyViewBinding bind(@NonNull View rootView) {
        // On a missing view, id keeps its resource id for the error message.
        int id;
        // ll_empty_content is checked before tv_empty_title. If both were absent, the error would
        // name ll_empty_content.
        missingId: {
            id = R.id.ll_empty_content;
            LinearLayout llEmptyContent = ViewBindings.findChildViewById(rootView, id);
            if (llEmptyContent == null) {
                break missingId;
            }

            id = R.id.tv_empty_title;
            TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyTitle == null) {
                break missingId;
            }

            // The returned binding also requires a RelativeLayout root; any other root class makes
            // this cast throw ClassCastException.
            return new LayoutMainEmptyViewBinding((RelativeLayout) rootView, llEmptyContent,
                    tvEmptyTitle);
        }
        // getResourceName turns the numeric id back into its qualified package:type/entry name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
