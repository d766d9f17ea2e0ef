/*
 * Binds the layout_main_top_bar resource, a RelativeLayout whose children include a FrameLayout, a
 * RelativeLayout toolbar and four included sub-layouts. Each included sub-layout is exposed as its
 * own binding rather than as a raw view. bind finds each include's root by id and passes it to
 * that sub-layout's own bind, so building this binding also builds LayoutSelectHeaderBinding,
 * LayoutSearchHeaderBinding, LayoutHeaderSearchBinding and LayoutHeaderNewBinding. Either this
 * bind or a nested one can stop the whole process. The top bar's fields then give access to all
 * five header variants from a single root.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravotor.voicerecorder.R;

public final class LayoutMainTopBarBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flTopHeader;

    @NonNull
    public final LayoutSelectHeaderBinding layoutToolbarSelect;

    @NonNull
    public final LayoutSearchHeaderBinding layoutToolbarSort;

    @NonNull
    public final LayoutHeaderSearchBinding layoutTopSearch;

    @NonNull
    public final LayoutHeaderNewBinding layoutTopTitle;

    @NonNull
    public final RelativeLayout rlToolbar;

    public LayoutMainTopBarBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout flTopHeader,
            @NonNull LayoutSelectHeaderBinding layoutToolbarSelect,
            @NonNull LayoutSearchHeaderBinding layoutToolbarSort,
            @NonNull LayoutHeaderSearchBinding layoutTopSearch,
            @NonNull LayoutHeaderNewBinding layoutTopTitle, @NonNull RelativeLayout rlToolbar) {
        this.rootView = rootView;
        this.flTopHeader = flTopHeader;
        this.layoutToolbarSelect = layoutToolbarSelect;
        this.layoutToolbarSort = layoutToolbarSort;
        this.layoutTopSearch = layoutTopSearch;
        this.layoutTopTitle = layoutTopTitle;
        this.rlToolbar = rlToolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMainTopBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMainTopBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the top bar's own root reaches bind. The parent is joined
        // afterwards only if requested, and it must then be non-null.
        View root = inflater.inflate(R.layout.layout_main_top_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMainTopBarBinding bind(@NonNull View rootView) {
        // On a missing view, id keeps its resource id for the error message.
        int id;
        // Top-level ids are checked in the order fl_top_header, layout_toolbar_select,
        // layout_toolbar_sort, layout_top_search, layout_top_title, rl_toolbar. Each nested bind
        // runs right after its include is found, so a fault inside layout_toolbar_select is
        // reported before a missing layout_toolbar_sort.
        missingId: {
            id = R.id.fl_top_header;
            FrameLayout flTopHeader = ViewBindings.findChildViewById(rootView, id);
            if (flTopHeader == null) {
                break missingId;
            }

            id = R.id.layout_toolbar_select;
            // The include's root is taken as a plain View, because its concrete type is left for
            // the nested binding to check.
            View layoutToolbarSelect = ViewBindings.findChildViewById(rootView, id);
            if (layoutToolbarSelect == null) {
                break missingId;
            }
            // Any exception thrown by this nested bind propagates straight out of bind. It does
            // not pass through the missingId block, so its message is not replaced by this
            // binding's own message.
            LayoutSelectHeaderBinding binding_layoutToolbarSelect = LayoutSelectHeaderBinding.bind(layoutToolbarSelect);

            id = R.id.layout_toolbar_sort;
            View layoutToolbarSort = ViewBindings.findChildViewById(rootView, id);
            if (layoutToolbarSort == null) {
                break missingId;
            }
            // A nested binding is built even if a later top-level id turns out to be missing, in
            // which case the finished nested binding is simply discarded.
            LayoutSearchHeaderBinding binding_layoutToolbarSort = LayoutSearchHeaderBinding.bind(layoutToolbarSort);

            id = R.id.layout_top_search;
            View layoutTopSearch = ViewBindings.findChildViewById(rootView, id);
            if (layoutTopSearch == null) {
                break missingId;
            }
            // LayoutHeaderSearchBinding.bind casts its argument to LinearLayout and requires
            // btn_back, btn_clear, et_content and iv_search. The view with id layout_top_search
            // must therefore be a LinearLayout holding those four children.
            LayoutHeaderSearchBinding binding_layoutTopSearch = LayoutHeaderSearchBinding.bind(layoutTopSearch);

            id = R.id.layout_top_title;
            View layoutTopTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTopTitle == null) {
                break missingId;
            }
            // LayoutHeaderNewBinding.bind needs a RelativeLayout root holding iv_back, iv_delete,
            // iv_setting and tv_title. Its own NullPointerException names whichever of those is
            // missing.
            LayoutHeaderNewBinding binding_layoutTopTitle = LayoutHeaderNewBinding.bind(layoutTopTitle);

            id = R.id.rl_toolbar;
            // rl_toolbar is checked last, after all four nested bindings have been built. If it is
            // absent, their work is dropped and the message names rl_toolbar.
            RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
            if (rlToolbar == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed. The nested bindings are
            // stored whole, so callers reach their views through them, for example through
            // layoutTopTitle.
            return new LayoutMainTopBarBinding((RelativeLayout) rootView, flTopHeader,
                    binding_layoutToolbarSelect, binding_layoutToolbarSort, binding_layoutTopSearch,
                    binding_layoutTopTitle, rlToolbar);
        }
        // Only a missing top-level id reaches this line. Errors from the nested bindings have
        // already left the method with their own message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
