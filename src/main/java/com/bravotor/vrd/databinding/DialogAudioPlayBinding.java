/*
 * Gives typed access to the audio-play dialog: four MaterialButton controls, a WaveViewContainer
 * and four TextView labels under a LinearLayout root. bind looks up all nine children in a fixed
 * order and returns a binding only when every one is found; otherwise it throws naming the first
 * absent id. Eight of the ids come from the app's own R class, while tv_time comes from another
 * package's R class, so the layout's view must carry that package's id.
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

import com.google.android.material.button.MaterialButton;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.widget.waveview.WaveViewContainer;

public final class DialogAudioPlayBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialButton ivBack;

    @NonNull
    public final MaterialButton ivForward;

    @NonNull
    public final MaterialButton ivPlay;

    @NonNull
    public final MaterialButton ivPlaySetting;

    @NonNull
    public final WaveViewContainer playWaveView;

    @NonNull
    public final TextView tvLong;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPlayTime;

    @NonNull
    public final TextView tvTime;

    /**
     * Views are stored as passed; only bind guarantees non-null values.
     */
    public DialogAudioPlayBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton ivBack,
            @NonNull MaterialButton ivForward, @NonNull MaterialButton ivPlay,
            @NonNull MaterialButton ivPlaySetting, @NonNull WaveViewContainer playWaveView,
            @NonNull TextView tvLong, @NonNull TextView tvName, @NonNull TextView tvPlayTime,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivForward = ivForward;
        this.ivPlay = ivPlay;
        this.ivPlaySetting = ivPlaySetting;
        this.playWaveView = playWaveView;
        this.tvLong = tvLong;
        this.tvName = tvName;
        this.tvPlayTime = tvPlayTime;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAudioPlayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, without container layout params; attaching getRoot() is the caller's
        // job.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAudioPlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only provides layout params at this step; whether the root joins it is decided by
        // the flag below, so bind always gets the dialog's LinearLayout.
        View root = inflater.inflate(R.layout.dialog_audio_play, parent, false);
        // A true flag with a null parent fails here on addView, before any binding is made.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAudioPlayBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // For example, if iv_play and tv_name are both absent, iv_back and iv_forward are found,
        // the block breaks at iv_play, and tv_name is never searched.
        missingId: {
            id = R.id.iv_back;
            MaterialButton ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_forward;
            MaterialButton ivForward = ViewBindings.findChildViewById(rootView, id);
            if (ivForward == null) {
                break missingId;
            }

            id = R.id.iv_play;
            MaterialButton ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.iv_play_setting;
            MaterialButton ivPlaySetting = ViewBindings.findChildViewById(rootView, id);
            if (ivPlaySetting == null) {
                break missingId;
            }

            id = R.id.play_wave_view;
            WaveViewContainer playWaveView = ViewBindings.findChildViewById(rootView, id);
            if (playWaveView == null) {
                break missingId;
            }

            id = R.id.tv_long;
            TextView tvLong = ViewBindings.findChildViewById(rootView, id);
            if (tvLong == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_play_time;
            TextView tvPlayTime = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayTime == null) {
                break missingId;
            }

            // This lookup uses an id constant from a different package's R class; it finds the
            // view only if the inflated layout assigns that same id, and if it is absent the
            // message names that package's resource.
            id = com.huawei.hms.audioeditor.ui.R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new DialogAudioPlayBinding((LinearLayout) rootView, ivBack, ivForward, ivPlay,
                    ivPlaySetting, playWaveView, tvLong, tvName, tvPlayTime, tvTime);
        }
        // Reached only by a break; getResourceName gives the failing id's full resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
