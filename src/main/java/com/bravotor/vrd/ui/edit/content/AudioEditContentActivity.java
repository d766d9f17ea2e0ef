/*
 * Edits one attribute of an audio clip (speed, pitch or volume), picked by the editPage string.
 * initData shows the matching slider, seeds it from clipInfo, listens for changes, and records the
 * attribute type and request code. Drags go from onValueChange into setEditValue, which converts
 * the value to stored units and hands it to the presenter's setEditContentMsg. The reset button
 * also goes through setEditValue, and the apply-all checkbox goes to setApplyAll. initData uses
 * the views found in initWidget, so those lookups must already have run.
 */
package com.bravotor.vrd.ui.edit.content;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.google.android.material.slider.Slider;
import com.bravotor.plat.businessframe.base.IPresenter;
import com.bravotor.util.log.LogReportUtils;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.entity.AudioClipRequestInfo;
import com.bravotor.vrd.ui.edit.base.BaseAudioEditActivity;

public class AudioEditContentActivity extends BaseAudioEditActivity implements View.OnClickListener, Slider.OnChangeListener {
    public static final String TAG = "AudioEditContentActivity";
    public CheckBox applyAllCheckBox;
    public LinearLayout soundLevelLayout,pitchLayout,speedLayout;
    public Slider volumeSlider,pitchSlider,speedSlider;
    public int requestCode;
    /**
     * Stays null when editPage matches none of the three cases; then neither setEditValue nor
     * apply-all sends anything to the presenter.
     */
    public AudioClipRequestInfo.ChangeAttrType changeAttrType;
    /**
     * Set only by user drags in onValueChange; reset does not set it, and hasUnsavedChanges
     * returns it directly.
     */
    public boolean changed = false;

    @Override
    public final IPresenter createPresenter(Context context) {
        return new AudioEditContentPresenter(context,this);
    }

    @Override
    public final void initData() {
        super.initData();
        if (clipInfo != null) {
            switch (editPage) {
                case "SPEED":
                    speedLayout.setVisibility(View.VISIBLE);
                    setHeaderBar(getString(R.string.speed));
                    // A negative stored value leaves the slider at its layout default, but the raw
                    // value is still passed to setEditValue below.
                    if (clipInfo.speed >= 0) {
                        speedSlider.setValue(clipInfo.speed);
                    }
                    // The listener is registered after the seeding setValue, so that call never
                    // reaches onValueChange.
                    speedSlider.addOnChangeListener(this);
                    changeAttrType = AudioClipRequestInfo.ChangeAttrType.SPEED;
                    requestCode = 1019;
                    // With isBySlider true the slider is left alone, and the stored speed goes
                    // straight into the presenter's request info when the page opens.
                    setEditValue(clipInfo.speed, true);
                    break;
                case "PITCH":
                    pitchLayout.setVisibility(View.VISIBLE);
                    setHeaderBar(getString(R.string.pitch));
                    if (clipInfo.pitch >= 0) {
                        pitchSlider.setValue(clipInfo.pitch);
                    }
                    pitchSlider.addOnChangeListener(this);
                    changeAttrType = AudioClipRequestInfo.ChangeAttrType.PITCH;
                    requestCode = 1018;
                    setEditValue(clipInfo.pitch, true);
                    break;
                case "VOLUME":
                    soundLevelLayout.setVisibility(View.VISIBLE);
                    setHeaderBar(getString(R.string.volume));
                    if (clipInfo.volume >= 0) {
                        // The slider works in units of 50 per stored volume unit: a stored 1.0
                        // shows as 50, and 2.0 as 100.
                        volumeSlider.setValue(clipInfo.volume * 50);
                    }
                    volumeSlider.addOnChangeListener(this);
                    changeAttrType = AudioClipRequestInfo.ChangeAttrType.VOLUME;
                    requestCode = 1017;
                    // setEditValue divides by 50 again on this path, so the presenter gets the
                    // stored volume back; for example 1.5 becomes 75 and then 1.5.
                    setEditValue(clipInfo.volume * 50, true);
                    break;
            }
            getPresenter().setWaveData(getPresenter().audioClipInfoToList(clipInfo));
            getPresenter().initPlayAudioClip(clipInfo.id,true);
        }
    }

    @Override
    public final void initWidget() {
        super.initWidget();
        applyAllCheckBox = findViewById(R.id.btn_apply_all);
        applyAllCheckBox.setOnClickListener(this);
        findViewById(R.id.btn_reset).setOnClickListener(this);
        soundLevelLayout = findViewById(R.id.sound_level);
        pitchLayout = findViewById(R.id.pitch_level);
        speedLayout = findViewById(R.id.speed_level);
        volumeSlider = findViewById(R.id.slider_volume);
        pitchSlider = findViewById(R.id.slider_pitch);
        speedSlider = findViewById(R.id.slider_speed);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_audio_edit_content;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_reset) {
            LogReportUtils.getInstance().report("click_edit_reset",null,null);
            // Passes 1 in stored units with isBySlider false, so the slider moves to 1 for speed
            // or pitch and to 50 for volume, and 1 is sent to the presenter.
            setEditValue(1, false);
        } else if (v.getId() == R.id.btn_apply_all) {
            LogReportUtils.getInstance().report("click_edit_all_apply",null,null);
            // By the time the click listener runs, the checkbox has already toggled, so this reads
            // the new state.
            boolean isApplyAll = applyAllCheckBox.isChecked();
            if (isApplyAll) {
                applyAllCheckBox.setTextColor(ContextCompat.getColor(this,R.color.force_color_FFFFFF));
            } else {
                applyAllCheckBox.setTextColor(ContextCompat.getColor(this,R.color.color_FF2222));
            }
            if (changeAttrType != null) {
                getPresenter().setApplyAll(changeAttrType, isApplyAll);
            }
        }
    }

    @Override
    public final boolean hasUnsavedChanges() {
        return changed;
    }

    /**
     * When isBySlider is true, value is in slider units and the slider is left as is; when false,
     * value is in stored units and the slider is moved to match. Either way the presenter receives
     * stored units.
     */
    public final void setEditValue(float value, boolean isBySlider) {
        switch (editPage) {
            case "SPEED":
                if (!isBySlider) {
                    speedSlider.setValue(value);
                }
                break;
            case "PITCH":
                if (!isBySlider) {
                    pitchSlider.setValue(value);
                }
                break;
            case "VOLUME":
                // The volume slider shows the volume scaled by 50
                if (isBySlider) {
                    // For example, a slider value of 75 becomes 1.5.
                    value = value / 50;
                } else {
                    // For example, a reset value of 1 puts the slider at 50, while value stays 1
                    // for the presenter.
                    volumeSlider.setValue(value * 50);
                }
                break;
        }
        if (changeAttrType != null) {
            getPresenter().setEditContentMsg(changeAttrType,value, requestCode);
        }
    }


    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        // Programmatic setValue calls report fromUser false, so only user drags send edits and
        // mark the page changed.
        if (fromUser) {
            setEditValue(value, true);
            changed = true;
        }
    }
}
