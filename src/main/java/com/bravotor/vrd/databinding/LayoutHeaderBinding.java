/*
 * Binds the layout_header resource to typed references for its RelativeLayout root, two ImageViews
 * and a TextView. An instance is obtained either through inflate, which inflates the resource and
 * then calls bind, or through bind on a root the caller already has. bind fails with
 * NullPointerException naming the first id that cannot be found, so a returned instance always
 * holds all four views.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravotor.voicerecorder.R;

public final class LayoutHeaderBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView createBtn;

    @NonNull
    public final ImageView drawerBtn;

    @NonNull
    public final TextView searchNav;

    public LayoutHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView createBtn,
            @NonNull ImageView drawerBtn, @NonNull TextView searchNav) {
        this.rootView = rootView;
        this.createBtn = createBtn;
        this.drawerBtn = drawerBtn;
        this.searchNav = searchNav;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the header's root. Attaching happens
        // afterwards only on request, and in that case parent must not be null.
        View root = inflater.inflate(R.layout.layout_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHeaderBinding bind(@NonNull View rootView) {
        // On a missing view, id keeps its resource id for the error message.
        int id;
        missingId: {
            // Ids are checked as create_btn, drawer_btn, then search_nav. If create_btn and
            // search_nav were both absent, the message would name create_btn.
            id = R.id.create_btn;
            ImageView createBtn = ViewBindings.findChildViewById(rootView, id);
            if (createBtn == null) {
                break missingId;
            }

            id = R.id.drawer_btn;
            ImageView drawerBtn = ViewBindings.findChildViewById(rootView, id);
            if (drawerBtn == null) {
                break missingId;
            }

            id = R.id.search_nav;
            TextView searchNav = ViewBindings.findChildViewById(rootView, id);
            if (searchNav == null) {
                break missingId;
            }

            // Beyond the three children found above, bind also requires the root itself to be a
            // RelativeLayout; otherwise this cast throws ClassCastException.
            return new LayoutHeaderBinding((RelativeLayout) rootView, createBtn, drawerBtn,
                    searchNav);
        }
        // The Java label missingId and this local variable share a name without clashing, because
        // labels and variables live in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
