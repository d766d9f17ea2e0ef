/*
 * Wraps the views of the layout_edit_wave_merge resource in typed, final references so callers do
 * not have to look them up by id again. Both inflate overloads inflate the resource and pass its
 * root to bind. bind can also be called directly on a root that is already inflated. It confirms
 * that ll_wave and tv_audio_duration exist under that root and throws at once otherwise. After
 * construction the instance holds only these references.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravotor.voicerecorder.R;

public final class LayoutEditWaveMergeBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llWave;

    @NonNull
    public final TextView tvAudioDuration;

    public LayoutEditWaveMergeBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llWave, @NonNull TextView tvAudioDuration) {
        this.rootView = rootView;
        this.llWave = llWave;
        this.tvAudioDuration = tvAudioDuration;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEditWaveMergeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root comes back detached, and it gets no layout params derived
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEditWaveMergeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so that inflate returns the layout's own root rather
        // than the parent. Attaching is done separately below. When attachToParent is true, parent
        // must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_edit_wave_merge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEditWaveMergeBinding bind(@NonNull View rootView) {
        // On a missing view, id keeps its resource id for the error message.
        int id;
        missingId: {
            id = R.id.ll_wave;
            LinearLayout llWave = ViewBindings.findChildViewById(rootView, id);
            if (llWave == null) {
                break missingId;
            }

            id = R.id.tv_audio_duration;
            TextView tvAudioDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvAudioDuration == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a RelativeLayout, even when
            // both child lookups succeeded.
            return new LayoutEditWaveMergeBinding((RelativeLayout) rootView, llWave,
                    tvAudioDuration);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
