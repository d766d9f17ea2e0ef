/*
 * Combines the ruler background, the trim overlay and the playhead line from an inflated layout,
 * and converts between their pixel positions and milliseconds using the ruler's mapping. Handle
 * drags and playhead drags arrive as pixels and leave through AudioEditCallbackListener as times,
 * and setProcess turns a time back into a playhead position. Call setTotalTime before playback
 * progress or any drag is handled, since the ruler's conversions divide by a tick time that only
 * it sets.
 */
package com.bravotor.vrd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.huawei.hms.audioeditor.sdk.bean.HAEAudioVolumeObject;
import com.bravotor.voicerecorder.R;

import java.util.concurrent.CopyOnWriteArrayList;

public class AudioInfoEditAnimView extends RelativeLayout {

    public AudioEditAnimBackView backView;
    public AudioEditAnimForwardView forwardView;
    public AudioProcessLineView processLineView;
    public AudioEditCallbackListener callbackListener;
    public AudioInfoEditAnimView(Context context) {
        this(context, null);
    }

    public AudioInfoEditAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public AudioInfoEditAnimView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.layout_audio_edit_anim, this, true);
        backView = findViewById(R.id.view_bg);
        forwardView = findViewById(R.id.view_forward);
        processLineView = findViewById(R.id.view_process_line);
        forwardView.setPositionListener(new AudioEditAnimForwardView.AudioPositionListener() {
            @Override
            public void callbackPosition(final int startPosition, final int endPosition) {
                // Both handle pixels become times; a handle at getStartPosition gives 0, and one
                // at getEndPosition gives totalTime.
                if (callbackListener!=null&&backView!=null){
                    callbackListener.callbackTimeLine(backView.getSplitTimeByPosition(startPosition),backView.getSplitTimeByPosition(endPosition));
                }
            }
        });
        processLineView.setProcessListener(new AudioProcessLineView.AudioProcessListener() {
            @Override
            public void callbackProcess(final int position) {
                if (callbackListener!=null&&backView!=null){
                    callbackListener.callbackProcess(backView.getSplitTimeByPosition(position));
                }
            }
        });
    }

    public void setProcess(long process){
        if (processLineView!=null&&backView!=null){
            // A time is mapped to pixels by linear interpolation over the ruler's content range.
            processLineView.setPosition(backView.getPositionByTime(process));
        }
    }

    /**
     * Resets the view for a new duration: the selection is widened to the whole recording, and the
     * playhead returns to the start with its drag limits set to the same range.
     */
    public void setTotalTime(long totalTime){
        if (backView!=null){
            backView.setTotalTime(totalTime);
            int startPosition =  backView.getStartPosition();
            int endPosition = backView.getEndPosition();
            if (forwardView!=null){
                forwardView.setPosition(startPosition,endPosition);
            }
            if (processLineView!=null){
                processLineView.setStartAndEndPosition(startPosition,endPosition);
                processLineView.setPosition(startPosition);
            }
        }
    }


    /**
     * The list is passed on as is, and the ruler may add padding entries to its front.
     */
    public void setWaveData(CopyOnWriteArrayList<HAEAudioVolumeObject> waveData) {
        if (backView!=null){
            backView.setWaveData(waveData);
        }
    }

    public void setAudioEditLister(AudioEditCallbackListener listener){
        this.callbackListener = listener;
    }

    public interface AudioEditCallbackListener {
        void callbackTimeLine(long startTime, long endTime);
        void callbackProcess(long processTime);
    }
}
