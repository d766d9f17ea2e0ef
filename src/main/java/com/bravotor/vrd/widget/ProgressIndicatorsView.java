/*
 * Wraps a circular progress indicator and a text label from an inflated layout. setProcess pushes
 * one integer to both: the indicator animates to it, and the label shows it with a percent sign.
 */
package com.bravotor.vrd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.bravotor.voicerecorder.R;

public class ProgressIndicatorsView extends RelativeLayout {

    public CircularProgressIndicator progressIndicator;

    public TextView percentText;

    public ProgressIndicatorsView(Context context) {
        this(context, null);
    }

    public ProgressIndicatorsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressIndicatorsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_process_indicator, this,true);

        percentText=findViewById(R.id.process_txt);

        progressIndicator = findViewById(R.id.process_indicator);


    }

    /**
     * Each view is updated only if the layout supplied it. The value goes to the indicator as is,
     * e.g. 42 shows as 42%.
     */
    public void setProcess(int process) {
        if (progressIndicator != null) {
            progressIndicator.setProgressCompat(process, true);
        }
        if (percentText != null) {
            percentText.setText(process+"%");
        }
    }

}
