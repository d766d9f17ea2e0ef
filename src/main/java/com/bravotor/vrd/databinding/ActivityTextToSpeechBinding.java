/*
 * Gives typed access to the views of the text-to-speech layout. Both inflate overloads end in
 * bind, which looks up six required children by id in a fixed order and either builds the binding
 * from all of them or throws naming the first one it could not find. Each field is final and set
 * once in the constructor, so an instance always refers to the same views.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bravotor.voicerecorder.R;

public final class ActivityTextToSpeechBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final MaterialButton btnSave;

    @NonNull
    public final MaterialButton btnShare;

    @NonNull
    public final EditText editTextSpeech;

    @NonNull
    public final RecyclerView rvSpeaker;

    @NonNull
    public final TextView tvClear;

    @NonNull
    public final TextView tvLimitLength;

    public ActivityTextToSpeechBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialButton btnSave, @NonNull MaterialButton btnShare,
            @NonNull EditText editTextSpeech, @NonNull RecyclerView rvSpeaker,
            @NonNull TextView tvClear, @NonNull TextView tvLimitLength) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.btnShare = btnShare;
        this.editTextSpeech = editTextSpeech;
        this.rvSpeaker = rvSpeaker;
        this.tvClear = tvClear;
        this.tvLimitLength = tvLimitLength;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTextToSpeechBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTextToSpeechBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with false lets parent shape the layout params while keeping
        // attachment separate, so bind always receives the layout's own root rather than parent.
        View root = inflater.inflate(R.layout.activity_text_to_speech, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTextToSpeechBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // A break leaves id at the first missing view; for example, if btn_save is found but
        // btn_share is not, id ends as R.id.btn_share and the remaining views are never searched.
        missingId: {
            id = R.id.btn_save;
            MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.btn_share;
            MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.edit_text_speech;
            EditText editTextSpeech = ViewBindings.findChildViewById(rootView, id);
            if (editTextSpeech == null) {
                break missingId;
            }

            id = R.id.rv_speaker;
            RecyclerView rvSpeaker = ViewBindings.findChildViewById(rootView, id);
            if (rvSpeaker == null) {
                break missingId;
            }

            id = R.id.tv_clear;
            TextView tvClear = ViewBindings.findChildViewById(rootView, id);
            if (tvClear == null) {
                break missingId;
            }

            id = R.id.tv_limit_length;
            TextView tvLimitLength = ViewBindings.findChildViewById(rootView, id);
            if (tvLimitLength == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout; any other root type
            // throws ClassCastException here.
            return new ActivityTextToSpeechBinding((RelativeLayout) rootView, btnSave, btnShare,
                    editTextSpeech, rvSpeaker, tvClear, tvLimitLength);
        }
        // Reached only through a break; the resource name makes the message readable instead of a
        // bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
