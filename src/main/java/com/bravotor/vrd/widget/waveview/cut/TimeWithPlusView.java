/*
 * Shows a horizontal row with a time label between minus and plus buttons, inflated into this view
 * itself. Button clicks go to a single listener with an add flag and this view, so the listener
 * tells start from end by this view's id. setViewSelect swaps the background to mark the view as
 * selected while its handle is dragged.
 */
package com.bravotor.vrd.widget.waveview.cut;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.bravotor.voicerecorder.R;

public class TimeWithPlusView extends LinearLayout implements View.OnClickListener {
    public TextView timeText;
    public MaterialButton reduceButton, addButton;
    public OnButtonClickListener buttonClickListener;

    public TimeWithPlusView(Context context) {
        this(context, null);
    }

    public TimeWithPlusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeWithPlusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_time_with_plus, this, true);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackground(context.getDrawable(R.drawable.bg_cut_time_default));
        timeText = findViewById(R.id.time_txt);
        reduceButton = findViewById(R.id.btn_reduce);
        addButton = findViewById(R.id.btn_add);
        // Both buttons share onClick, which tells them apart by id.
        reduceButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_reduce) {
            if (buttonClickListener != null) {
                // A click with no listener set does nothing.
                buttonClickListener.onButtonClick(false, this);
            }
        } else if (id == R.id.btn_add) {
            if (buttonClickListener != null) {
                buttonClickListener.onButtonClick(true, this);
            }
        }
    }

    /**
     * Sets raw icon resources; the boolean overload instead keeps fixed icons and changes only
     * their tint.
     */
    public void setButtonImage(int reduceIcon, int addIcon) {
        reduceButton.setIconResource(reduceIcon);
        addButton.setIconResource(addIcon);
    }

    public void setTimeText(String timeText) {
        this.timeText.setText(timeText);
    }

    public interface OnButtonClickListener {
        void onButtonClick(boolean add, View v);
    }

    public void setOnButtonClick(OnButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    /**
     * Uses fixed minus and plus icons; a false flag tints that button with the hint color, though
     * the button stays clickable.
     */
    public void setButtonImage(boolean showReduce, boolean showAdd) {
        reduceButton.setIconResource(R.drawable.ic_cut_time_reduce);
        reduceButton.setIconTintResource(showReduce ? R.color.color_333333:R.color.text_hint_color);
        addButton.setIconResource(R.drawable.ic_cut_time_plus);
        addButton.setIconTintResource(showAdd ? R.color.color_333333:R.color.text_hint_color);
    }

    public void setViewSelect(boolean select) {
        // Switches between the selected and default backgrounds; the container selects it during a
        // handle drag and clears it when the touch ends.
        setBackground(getContext().getDrawable(select ? R.drawable.bg_cut_time_select : R.drawable.bg_cut_time_default));
    }
}
