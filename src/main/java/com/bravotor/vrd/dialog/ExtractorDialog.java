/*
 * A bottom sheet of playback settings for one recording: speed slider, skip-silence switch and
 * noise-reduction switch. init must be called first; it binds the views, attaches the listeners
 * and loads the record's saved values into the controls. Each change is written to the record,
 * saved through the voice info store and reported to the optional ListenerCallback, so the
 * settings persist across openings.
 */
package com.bravotor.vrd.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.slider.Slider;
import com.bravotor.db.base.VoiceInfoDaoUtilsStore;
import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.util.log.LogReportUtils;
import com.bravotor.voicerecorder.R;

public class ExtractorDialog extends BottomSheetDialog implements View.OnClickListener, Slider.OnSliderTouchListener {

    public LinearLayout noiseReductionLayout, skipSilenceLayout;
    public SwitchCompat noiseReductionSwitch, skipSilenceSwitch;
    public Slider speedSlider;

    public VoiceInfo voiceInfo;

    public ListenerCallback listenerCallback;

    /**
     * Flags that mirror the switches; clicks flip these and then push the result to the switch.
     */
    public boolean isSkipSilence = false;
    public boolean isNoiseReduction = false;

    public ExtractorDialog(@NonNull Context context) {
        super(context, R.style.BottomSheetDialogStyle);
        setContentView(R.layout.dialog_extractor_layout);
    }

    /**
     * Passing null replaces the record with a new empty one, so the handlers below always have a
     * record to write to.
     */
    public void init(VoiceInfo voiceInfo) {
        this.voiceInfo = voiceInfo;
        if (voiceInfo == null) {
            this.voiceInfo = new VoiceInfo();
        }

        noiseReductionSwitch = findViewById(R.id.btn_ns);
        noiseReductionLayout = findViewById(R.id.ly_ns);
        skipSilenceLayout = findViewById(R.id.ly_skip_silence);
        skipSilenceSwitch = findViewById(R.id.btn_silence);
        speedSlider = findViewById(R.id.slider_speed);

        if (speedSlider != null) {
            // Removing before adding keeps the listener from being registered twice when init is
            // called again.
            speedSlider.removeOnSliderTouchListener(this);
            speedSlider.addOnSliderTouchListener(this);
        }

        skipSilenceLayout.setOnClickListener(this);
        noiseReductionLayout.setOnClickListener(this);

        if (this.voiceInfo != null) {
            int isNoiseReduction = this.voiceInfo.getIsNoiseReduction();
            float speed = this.voiceInfo.getSpeed();
            int isSkipSilence = this.voiceInfo.getIsSkip();
            speedSlider.setValue(speed);
            speedSlider.setClipToOutline(false);

            // Only the stored values 0 and 1 are applied; any other value leaves the switch and
            // the flag at their current state.
            if (isNoiseReduction == 1) {
                noiseReductionSwitch.setChecked(true);
                this.isNoiseReduction = true;
            }
            if (isNoiseReduction == 0) {
                noiseReductionSwitch.setChecked(false);
                this.isNoiseReduction = false;
            }

            if (isSkipSilence == 1) {
                skipSilenceSwitch.setChecked(true);
                this.isSkipSilence = true;
            }
            if (isSkipSilence == 0) {
                skipSilenceSwitch.setChecked(false);
                this.isSkipSilence = false;
            }
        }
    }

    @Override
    public void onStartTrackingTouch(@NonNull Slider slider) {
        //默认实现，保留空方法
    }

    @Override
    public void onStopTrackingTouch(@NonNull Slider slider) {
        // The speed is saved only when the drag ends, not on every slider step, so the store is
        // written once per gesture.
        voiceInfo.setSpeed(speedSlider.getValue());

        if (listenerCallback != null) {
            listenerCallback.speedChange(speedSlider.getValue());
        }
        updateVoiceInfo(voiceInfo);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The row and the switch ids share one handler; the new state is 1 for on and 0 for off,
        // saved before the callback runs.
        if (id == R.id.ly_skip_silence || id == R.id.btn_silence) {
            isSkipSilence = !isSkipSilence;
            skipSilenceSwitch.setChecked(isSkipSilence);
            int skip = isSkipSilence ? 1 : 0;

            voiceInfo.setIsSkip(skip);

            updateVoiceInfo(voiceInfo);

            if (listenerCallback != null) {
                listenerCallback.skipSilenceEnable(skip != 0);
            }
        } else if (id == R.id.btn_ns || id == R.id.ly_ns) {
            //降噪按钮
            LogReportUtils.getInstance().report("click_extractor_noise", null, null);
            isNoiseReduction = !isNoiseReduction;
            noiseReductionSwitch.setChecked(isNoiseReduction);
            // Saving and notifying are shared in setNoiseReduction, so callers can also set the
            // state directly.
            setNoiseReduction(isNoiseReduction);
        }
    }

    /**
     * Writes the state as 1 or 0, saves the record, then tells the callback; it does not move the
     * switch or the flag.
     */
    public void setNoiseReduction(boolean isNoiseReduction) {
        voiceInfo.setIsNoiseReduction(isNoiseReduction ? 1 : 0);
        updateVoiceInfo(voiceInfo);
        if (listenerCallback != null) {
            listenerCallback.noiseReduction(isNoiseReduction);
        }
    }

    public void updateVoiceInfo(VoiceInfo voiceInfo) {
        VoiceInfoDaoUtilsStore.getInstance().updateVoiceInfo(voiceInfo);
    }


    public interface ListenerCallback {

        void speedChange(float value);

        void skipSilenceEnable(boolean isSkipSilence);

        void noiseReduction(boolean isNoiseReduction);
    }

    public void setListenerCallBack(ListenerCallback listenerCallback) {
        this.listenerCallback = listenerCallback;
    }
}
