/*
 * Gives typed access to the voice-to-text screen: three action buttons, two LinearLayout groups, a
 * linear progress indicator and two BlinkTextView text areas under a ConstraintLayout root.
 * Callers obtain it through inflate, which always finishes in bind, or by calling bind on an
 * existing root. bind requires all eight children; it checks them in declaration order and stops
 * at the first absent one, throwing a NullPointerException that names that view's resource.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.widget.BlinkTextView;

public final class ActivityVoiceToTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnCopy;

    @NonNull
    public final MaterialButton btnShare;

    @NonNull
    public final MaterialButton btnTryAgain;

    @NonNull
    public final LinearLayout llBtn;

    @NonNull
    public final LinearLayout llHint;

    @NonNull
    public final LinearProgressIndicator processIndicator;

    @NonNull
    public final BlinkTextView tvHint;

    @NonNull
    public final BlinkTextView tvResult;

    /**
     * The constructor takes views as given; only bind checks that each one exists before they
     * reach here.
     */
    public ActivityVoiceToTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnCopy, @NonNull MaterialButton btnShare,
            @NonNull MaterialButton btnTryAgain, @NonNull LinearLayout llBtn,
            @NonNull LinearLayout llHint, @NonNull LinearProgressIndicator processIndicator,
            @NonNull BlinkTextView tvHint, @NonNull BlinkTextView tvResult) {
        this.rootView = rootView;
        this.btnCopy = btnCopy;
        this.btnShare = btnShare;
        this.btnTryAgain = btnTryAgain;
        this.llBtn = llBtn;
        this.llHint = llHint;
        this.processIndicator = processIndicator;
        this.tvHint = tvHint;
        this.tvResult = tvResult;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVoiceToTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without layout params from any container; adding getRoot()
        // to a window or parent is up to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVoiceToTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater; parent only supplies layout params
        // here, and the boolean below decides attachment.
        View root = inflater.inflate(R.layout.activity_voice_to_text, parent, false);
        // With attachToParent true and a null parent, addView is called on null and throws before
        // bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVoiceToTextBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Eight lookups run in sequence; each failure breaks out with id still set to that view,
        // e.g. if ll_hint is missing, btn_copy through ll_btn were found, and process_indicator,
        // tv_hint and tv_result are never searched.
        missingId: {
            id = R.id.btn_copy;
            MaterialButton btnCopy = ViewBindings.findChildViewById(rootView, id);
            if (btnCopy == null) {
                break missingId;
            }

            id = R.id.btn_share;
            MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.btn_try_again;
            MaterialButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
            if (btnTryAgain == null) {
                break missingId;
            }

            id = R.id.ll_btn;
            LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
            if (llBtn == null) {
                break missingId;
            }

            id = R.id.ll_hint;
            LinearLayout llHint = ViewBindings.findChildViewById(rootView, id);
            if (llHint == null) {
                break missingId;
            }

            id = R.id.process_indicator;
            LinearProgressIndicator processIndicator = ViewBindings.findChildViewById(rootView, id);
            if (processIndicator == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            BlinkTextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tv_result;
            BlinkTextView tvResult = ViewBindings.findChildViewById(rootView, id);
            if (tvResult == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ActivityVoiceToTextBinding((ConstraintLayout) rootView, btnCopy, btnShare,
                    btnTryAgain, llBtn, llHint, processIndicator, tvHint, tvResult);
        }
        // getResourceName turns the integer id into its package:type/entry name, so the message
        // identifies which layout view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
