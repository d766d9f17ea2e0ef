/*
 * Binds the layout_rename resource, a RelativeLayout root that is exposed both as rootView and as
 * rlRename. Three children are looked up: a Button, a MaterialButton and a TextView. rlRename
 * needs no lookup because it is the root itself. inflate creates the root and delegates to bind.
 * bind either builds the holder with all five references or throws before construction.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bravotor.voicerecorder.R;

public final class LayoutRenameBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button btnSpeakerLabel;

    @NonNull
    public final MaterialButton btnSpeakerLabelChange;

    @NonNull
    public final RelativeLayout rlRename;

    @NonNull
    public final TextView txtSpeakerLabel;

    public LayoutRenameBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnSpeakerLabel, @NonNull MaterialButton btnSpeakerLabelChange,
            @NonNull RelativeLayout rlRename, @NonNull TextView txtSpeakerLabel) {
        this.rootView = rootView;
        this.btnSpeakerLabel = btnSpeakerLabel;
        this.btnSpeakerLabelChange = btnSpeakerLabelChange;
        this.rlRename = rlRename;
        this.txtSpeakerLabel = txtSpeakerLabel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRenameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRenameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns this layout's root. The addView
        // below runs only when attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.layout_rename, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRenameBinding bind(@NonNull View rootView) {
        // On a missing view, id keeps its resource id for the error message.
        int id;
        // The order of checks is btn_speaker_label, btn_speaker_label_change, then
        // txt_speaker_label. The first absent id is the one reported.
        missingId: {
            id = R.id.btn_speaker_label;
            // The slot is typed as Button, so any Button subclass with this id satisfies the
            // lookup. A non-Button view with this id throws ClassCastException here.
            Button btnSpeakerLabel = ViewBindings.findChildViewById(rootView, id);
            if (btnSpeakerLabel == null) {
                break missingId;
            }

            id = R.id.btn_speaker_label_change;
            MaterialButton btnSpeakerLabelChange = ViewBindings.findChildViewById(rootView, id);
            if (btnSpeakerLabelChange == null) {
                break missingId;
            }

            // findChildViewById only searches beneath the root, so the root is cast directly.
            // rlRename and rootView are therefore the same RelativeLayout. The cast throws
            // ClassCastException if the root is another type. No lookup happens here, so id still
            // holds the previous value, but nothing can break out of the block at this step.
            RelativeLayout rlRename = (RelativeLayout) rootView;

            id = R.id.txt_speaker_label;
            TextView txtSpeakerLabel = ViewBindings.findChildViewById(rootView, id);
            if (txtSpeakerLabel == null) {
                break missingId;
            }

            // rootView is cast again for the first argument, giving the binding two fields that
            // refer to the same root object.
            return new LayoutRenameBinding((RelativeLayout) rootView, btnSpeakerLabel,
                    btnSpeakerLabelChange, rlRename, txtSpeakerLabel);
        }
        // Only one of the three looked-up children can be named here. A wrong root type surfaces
        // as ClassCastException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
