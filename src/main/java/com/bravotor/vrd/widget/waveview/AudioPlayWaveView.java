/*
 * Playback waveform built on CommonWaveView that only changes how each time mark is drawn: it
 * draws the stored volume for that mark's positionTag.
 */
package com.bravotor.vrd.widget.waveview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

public class AudioPlayWaveView extends CommonWaveView {

    public AudioPlayWaveView(Context context) {
        this(context, null);
    }

    public AudioPlayWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioPlayWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onDrawTimeMark(int position, int positionTag, boolean isMiddle, float offsetX, Canvas canvas) {
        // Marks with no stored volume draw nothing; isMiddle marks use progressPaint, and the
        // others use centerLinePaint.
        if (recordList != null && recordList.size() > positionTag) {
            if (isMiddle || getCenterTime() < duration) {
                drawVolumeBar(canvas, isMiddle ? progressPaint : centerLinePaint, offsetX, recordList.get(positionTag));
            }
        }
    }
}
