/*
 * A two-option toggle between trim and cut built from an inflated layout. type holds the choice: 0
 * for trim, which starts selected, and 1 for cut. A click on either option reports an analytics
 * event, moves the selected state, updates type and notifies the registered listener.
 */
package com.bravotor.vrd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravotor.util.log.LogReportUtils;
import com.bravotor.voicerecorder.R;

public class SegmentButton extends FrameLayout implements View.OnClickListener {

    public TypeChangeListner typeChangeListner;
    public LinearLayout trimButton;
    public LinearLayout cutButton;
    public int type = 0;

    public SegmentButton(Context context) {
        this(context, null);
    }

    public SegmentButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_segment_button, this, true);
        trimButton = findViewById(R.id.ll_trim);
        cutButton = findViewById(R.id.ll_cut);
        ImageView ivTrim = findViewById(R.id.iv_trim);
        ImageView ivCut = findViewById(R.id.iv_cut);
        TextView tvTrim = findViewById(R.id.tv_trim);
        TextView tvCut = findViewById(R.id.tv_cut);
        trimButton.setOnClickListener(this);
        cutButton.setOnClickListener(this);
        // Matches the initial type of 0, so the visible selection and getType agree before any
        // click.
        trimButton.setSelected(true);
        cutButton.setSelected(false);
    }

    public int getType() {
        return type;
    }

    @Override
    public void onClick(View view) {
        int vid = view.getId();
        if (vid == R.id.ll_trim) {
            LogReportUtils.getInstance().report("click_edit_check_trim", null, null);
            trimButton.setSelected(true);
            cutButton.setSelected(false);
            type = 0;
        } else if (vid == R.id.ll_cut) {
            LogReportUtils.getInstance().report("click_edit_check_cut", null, null);
            trimButton.setSelected(false);
            cutButton.setSelected(true);
            type = 1;
        }
        if (typeChangeListner != null) typeChangeListner.change(type);
    }

    /**
     * Only one listener is held, so a later call replaces the earlier one, and null stops
     * notifications.
     */
    public void setListner(TypeChangeListner l) {
        this.typeChangeListner = l;
    }

    public interface TypeChangeListner {
        void change(int type);
    }

}
