/*
 * Gives typed access to the automatic-correction dialog: apply and cancel buttons and a content
 * TextView under a RelativeLayout root. bind requires all three, finds them in that order and
 * throws naming the first missing one; both inflate overloads pass through it.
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

public final class DialogAutomaticCorrectionBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final MaterialButton btnApply;

    @NonNull
    public final MaterialButton btnCancel;

    @NonNull
    public final TextView content;

    public DialogAutomaticCorrectionBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialButton btnApply, @NonNull MaterialButton btnCancel,
            @NonNull TextView content) {
        this.rootView = rootView;
        this.btnApply = btnApply;
        this.btnCancel = btnCancel;
        this.content = content;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAutomaticCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root detached; the caller must attach getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAutomaticCorrectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so the addView below decides attachment and
        // bind always gets the dialog's own root.
        View root = inflater.inflate(R.layout.dialog_automatic_correction, parent, false);
        // Requires parent to be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAutomaticCorrectionBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.btn_apply;
            MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
            if (btnApply == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            // The content id comes from another library's R class rather than the app's, so the
            // layout's text view must use that id for this lookup to succeed.
            id = io.noties.markwon.R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout makes this cast throw ClassCastException.
            return new DialogAutomaticCorrectionBinding((RelativeLayout) rootView, btnApply,
                    btnCancel, content);
        }
        // Reached only by a break, e.g. btn_cancel missing means btn_apply was found and content
        // was never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
