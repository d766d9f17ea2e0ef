/*
 * Gives typed access to the add-voice dialog layout: a ViewPager2 and three ImageView items named
 * first, second and third, under a LinearLayout root. inflate routes into bind, which requires the
 * three images and the pager, searching for them in that order and throwing with the first missing
 * one's resource name. The binding keeps fixed references, so repeated access to the pager and
 * images needs no further lookups.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bravotor.voicerecorder.R;

public final class DialogAddVoiceBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView dialogAddBottomFirst;

    @NonNull
    public final ImageView dialogAddBottomSecond;

    @NonNull
    public final ImageView dialogAddBottomThird;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * References are stored as passed; non-null is guaranteed only when built by bind.
     */
    public DialogAddVoiceBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView dialogAddBottomFirst, @NonNull ImageView dialogAddBottomSecond,
            @NonNull ImageView dialogAddBottomThird, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.dialogAddBottomFirst = dialogAddBottomFirst;
        this.dialogAddBottomSecond = dialogAddBottomSecond;
        this.dialogAddBottomThird = dialogAddBottomThird;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAddVoiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root with no container layout params; the caller is responsible for
        // attaching it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddVoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so the explicit addView below is the
        // only place the root joins parent.
        View root = inflater.inflate(R.layout.dialog_add_voice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddVoiceBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // With all four lookups succeeding the block returns; any null breaks out early, e.g. a
        // missing view_pager is reported only after the three images were found.
        missingId: {
            id = R.id.dialog_add_bottom_first;
            ImageView dialogAddBottomFirst = ViewBindings.findChildViewById(rootView, id);
            if (dialogAddBottomFirst == null) {
                break missingId;
            }

            id = R.id.dialog_add_bottom_second;
            ImageView dialogAddBottomSecond = ViewBindings.findChildViewById(rootView, id);
            if (dialogAddBottomSecond == null) {
                break missingId;
            }

            id = R.id.dialog_add_bottom_third;
            ImageView dialogAddBottomThird = ViewBindings.findChildViewById(rootView, id);
            if (dialogAddBottomThird == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Casting requires the root to be a LinearLayout; another root type throws
            // ClassCastException.
            return new DialogAddVoiceBinding((LinearLayout) rootView, dialogAddBottomFirst,
                    dialogAddBottomSecond, dialogAddBottomThird, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
