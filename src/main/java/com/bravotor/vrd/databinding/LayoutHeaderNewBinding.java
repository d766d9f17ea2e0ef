/*
 * Binds the layout_header_new resource, a RelativeLayout holding three MaterialButtons and a title
 * TextView. LayoutMainTopBarBinding embeds this binding for its layout_top_title child. That means
 * this bind runs both when the resource is inflated on its own and when the top bar is bound.
 * inflate only produces a root and delegates to bind. bind is the single place that checks the
 * four required children and builds the immutable holder.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bravotor.voicerecorder.R;

public final class LayoutHeaderNewBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final MaterialButton ivBack;

    @NonNull
    public final MaterialButton ivDelete;

    @NonNull
    public final MaterialButton ivSetting;

    @NonNull
    public final TextView tvTitle;

    public LayoutHeaderNewBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton ivBack,
            @NonNull MaterialButton ivDelete, @NonNull MaterialButton ivSetting,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivDelete = ivDelete;
        this.ivSetting = ivSetting;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHeaderNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHeaderNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params during inflation. The root is added
        // to it afterwards and only if attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_header_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHeaderNewBinding bind(@NonNull View rootView) {
        // On a missing view, id keeps its resource id for the error message.
        int id;
        // The lookups stop at the first absent id in the order iv_back, iv_delete, iv_setting,
        // tv_title. When called from LayoutMainTopBarBinding, that first absent id is also the id
        // its caller's error reports, because the exception propagates out unchanged.
        missingId: {
            id = R.id.iv_back;
            MaterialButton ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            MaterialButton ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_setting;
            MaterialButton ivSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivSetting == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a RelativeLayout. When reached through the top bar, this means the
            // view with id layout_top_title has to be one, or this cast throws ClassCastException.
            return new LayoutHeaderNewBinding((RelativeLayout) rootView, ivBack, ivDelete,
                    ivSetting, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name resolved from id, so it names the missing child of
        // this header rather than the include that holds it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
