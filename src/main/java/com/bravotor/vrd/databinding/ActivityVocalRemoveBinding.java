/*
 * Gives typed access to the vocal-removal screen, whose root is a ScrollView holding two
 * VocalRemoveView instances, one for accompaniment and one for vocal. inflate reaches bind, which
 * requires both views and returns a binding only when each is found, otherwise throwing with the
 * missing id's resource name.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.widget.VocalRemoveView;

public final class ActivityVocalRemoveBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final VocalRemoveView removeViewAccompaniment;

    @NonNull
    public final VocalRemoveView removeViewVocal;

    public ActivityVocalRemoveBinding(@NonNull ScrollView rootView,
            @NonNull VocalRemoveView removeViewAccompaniment,
            @NonNull VocalRemoveView removeViewVocal) {
        this.rootView = rootView;
        this.removeViewAccompaniment = removeViewAccompaniment;
        this.removeViewVocal = removeViewVocal;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVocalRemoveBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument inflate with no parent and no attachment, leaving the
        // root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVocalRemoveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so attachment happens only through the explicit
        // addView below and the returned root is always the ScrollView itself.
        View root = inflater.inflate(R.layout.activity_vocal_remove, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVocalRemoveBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Accompaniment is checked before vocal, so if both are absent the exception names
        // remove_view_accompaniment.
        missingId: {
            id = R.id.remove_view_accompaniment;
            VocalRemoveView removeViewAccompaniment = ViewBindings.findChildViewById(rootView, id);
            if (removeViewAccompaniment == null) {
                break missingId;
            }

            id = R.id.remove_view_vocal;
            VocalRemoveView removeViewVocal = ViewBindings.findChildViewById(rootView, id);
            if (removeViewVocal == null) {
                break missingId;
            }

            // A root that is not a ScrollView fails this cast with ClassCastException.
            return new ActivityVocalRemoveBinding((ScrollView) rootView, removeViewAccompaniment,
                    removeViewVocal);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
