/*
 * Binds the layout_process_indicator resource, a LinearLayout root holding a Material
 * CircularProgressIndicator and a TextView. As in the other bindings, inflate creates the root and
 * bind resolves both children by id. bind throws NullPointerException naming the first missing id,
 * so a constructed instance never holds a null view.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.bravotor.voicerecorder.R;

public final class LayoutProcessIndicatorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CircularProgressIndicator processIndicator;

    @NonNull
    public final TextView processTxt;

    public LayoutProcessIndicatorBinding(@NonNull LinearLayout rootView,
            @NonNull CircularProgressIndicator processIndicator, @NonNull TextView processTxt) {
        this.rootView = rootView;
        this.processIndicator = processIndicator;
        this.processTxt = processTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutProcessIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutProcessIndicatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only guides layout params during inflation. The actual attach below is
        // optional and needs a non-null parent when requested.
        View root = inflater.inflate(R.layout.layout_process_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutProcessIndicatorBinding bind(@NonNull View rootView) {
        // On a missing view, id keeps its resource id for the error message.
        int id;
        // process_indicator is resolved first, so it is the id reported if both children are
        // missing.
        missingId: {
            id = R.id.process_indicator;
            // The generic lookup gives no type check. A view with this id that is not a
            // CircularProgressIndicator fails with ClassCastException at this assignment, not with
            // the missing-view message.
            CircularProgressIndicator processIndicator = ViewBindings.findChildViewById(rootView, id);
            if (processIndicator == null) {
                break missingId;
            }

            id = R.id.process_txt;
            TextView processTxt = ViewBindings.findChildViewById(rootView, id);
            if (processTxt == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new LayoutProcessIndicatorBinding((LinearLayout) rootView, processIndicator,
                    processTxt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
