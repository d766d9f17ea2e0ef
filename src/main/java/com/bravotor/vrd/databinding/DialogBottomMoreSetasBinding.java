/*
 * Gives typed access to a bottom dialog holding three LinearLayout rows with ids for alarm,
 * notification and ringtone, under a LinearLayout root. bind requires all three rows, checks them
 * in that order and throws naming the first missing one; each inflate overload ends in bind.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravotor.voicerecorder.R;

public final class DialogBottomMoreSetasBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutAlarm;

    @NonNull
    public final LinearLayout layoutNotification;

    @NonNull
    public final LinearLayout layoutRingtone;

    /**
     * Rows are stored as passed; only bind checks they exist.
     */
    public DialogBottomMoreSetasBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutAlarm, @NonNull LinearLayout layoutNotification,
            @NonNull LinearLayout layoutRingtone) {
        this.rootView = rootView;
        this.layoutAlarm = layoutAlarm;
        this.layoutNotification = layoutNotification;
        this.layoutRingtone = layoutRingtone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBottomMoreSetasBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root with no container layout params; attaching it is left to the
        // caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBottomMoreSetasBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies only layout params; attachment is done explicitly below, so the returned
        // root is always this dialog's LinearLayout.
        View root = inflater.inflate(R.layout.dialog_bottom_more_setas, parent, false);
        // A null parent with attachToParent true throws on addView before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBottomMoreSetasBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Each break leaves id at the absent row; for example, a missing layout_notification means
        // layout_alarm was found and layout_ringtone is never searched.
        missingId: {
            id = R.id.layout_alarm;
            LinearLayout layoutAlarm = ViewBindings.findChildViewById(rootView, id);
            if (layoutAlarm == null) {
                break missingId;
            }

            id = R.id.layout_notification;
            LinearLayout layoutNotification = ViewBindings.findChildViewById(rootView, id);
            if (layoutNotification == null) {
                break missingId;
            }

            id = R.id.layout_ringtone;
            LinearLayout layoutRingtone = ViewBindings.findChildViewById(rootView, id);
            if (layoutRingtone == null) {
                break missingId;
            }

            // The cast needs the root to be a LinearLayout, otherwise ClassCastException.
            return new DialogBottomMoreSetasBinding((LinearLayout) rootView, layoutAlarm,
                    layoutNotification, layoutRingtone);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
