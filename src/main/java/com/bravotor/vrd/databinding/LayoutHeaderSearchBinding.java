/*
 * Binds the layout_header_search resource, whose root LinearLayout is exposed twice: as rootView
 * and as searchHead. Only four children are looked up: two MaterialButtons, an EditText and an
 * ImageView. searchHead needs no lookup, because it is the root itself. LayoutMainTopBarBinding
 * builds this binding for its layout_top_search child. In every case the path is inflate, then
 * bind, then the constructor, and bind refuses to build an instance while any of the four children
 * is absent.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bravotor.voicerecorder.R;

public final class LayoutHeaderSearchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnBack;

    @NonNull
    public final MaterialButton btnClear;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final LinearLayout searchHead;

    public LayoutHeaderSearchBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnBack, @NonNull MaterialButton btnClear,
            @NonNull EditText etContent, @NonNull ImageView ivSearch,
            @NonNull LinearLayout searchHead) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnClear = btnClear;
        this.etContent = etContent;
        this.ivSearch = ivSearch;
        this.searchHead = searchHead;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHeaderSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHeaderSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned root is the search header itself. When
        // attachToParent is true, parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.layout_header_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHeaderSearchBinding bind(@NonNull View rootView) {
        // On a missing view, id keeps its resource id for the error message.
        int id;
        // Checked in order: btn_back, btn_clear, et_content, iv_search. The first one not found
        // under the root decides the error message.
        missingId: {
            id = R.id.btn_back;
            MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_clear;
            MaterialButton btnClear = ViewBindings.findChildViewById(rootView, id);
            if (btnClear == null) {
                break missingId;
            }

            id = R.id.et_content;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.iv_search;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            // findChildViewById never matches the root, so the root's own id cannot be looked up
            // that way. It is cast here instead, which makes searchHead and rootView the same
            // object. The cast throws ClassCastException if the root is not a LinearLayout.
            LinearLayout searchHead = (LinearLayout) rootView;

            // rootView is cast again for the first argument. Both fields end up pointing at the
            // same LinearLayout.
            return new LayoutHeaderSearchBinding((LinearLayout) rootView, btnBack, btnClear,
                    etContent, ivSearch, searchHead);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
