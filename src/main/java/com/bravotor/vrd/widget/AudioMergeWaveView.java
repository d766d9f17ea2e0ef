/*
 * Inflates the merge-wave layout into itself and shows a duration in milliseconds, formatted by
 * DataUtils.millsToHms2. Every constructor calls initView, so durationText is looked up however
 * the view is created; setDuration does nothing if that lookup found no view.
 */
package com.bravotor.vrd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravotor.util.DataUtils;
import com.bravotor.voicerecorder.R;

public class AudioMergeWaveView extends RelativeLayout {

    public TextView durationText;

    public AudioMergeWaveView(Context context) {
        super(context);
        initView();
    }

    public AudioMergeWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AudioMergeWaveView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public final void initView(){
        LayoutInflater.from(getContext()).inflate(R.layout.layout_edit_wave_merge,this,true);
        durationText = findViewById(R.id.tv_audio_duration);
    }

    public void setDuration(long duration){
        if (durationText!=null){
            durationText.setText(DataUtils.millsToHms2(duration));
        }
    }
}
