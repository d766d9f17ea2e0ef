/*
 * Edit field that shows a search icon on the left and a clear icon on the right while it holds
 * text, and empties itself when a touch goes down on the clear icon's area. A TextWatcher adds or
 * removes both compound drawables as the text changes. onTouchEvent hit-tests a fixed square at
 * the right edge and then passes every event on to the base class.
 */
package com.bravotor.vrd.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.bravotor.voicerecorder.R;

public class ClearEdittext extends AppCompatEditText {
    /**
     * Side length in pixels of the clear icon's bounds, also used as the square hit area in
     * onTouchEvent.
     */
    public static final int CLEAR_ICON_HEIGHT = 75;
    public final Drawable clearIcon, searchIcon;

    @SuppressLint("UseCompatLoadingForDrawables")
    public ClearEdittext(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        clearIcon = getResources().getDrawable(R.drawable.ic_cancel);
        clearIcon.setBounds(0, 0, CLEAR_ICON_HEIGHT, CLEAR_ICON_HEIGHT);
        searchIcon = getResources().getDrawable(R.drawable.ic_icon_search);
        searchIcon.setBounds(0, 0, searchIcon.getIntrinsicWidth(), searchIcon.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    setCompoundDrawables(null, null, null, null);
                } else {
                    // Non-empty text sets right padding to 40 and resets left, top and bottom
                    // padding to 0.
                    setPadding(0, 0, 40, 0);
                    setCompoundDrawables(searchIcon, null, clearIcon, null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            float y = event.getY();
            // Example: width 600, paddingRight 40 and height 135 give an x range of 485..560 and,
            // since (135 - 75) / 2 = 30 in integer division, a y range of 30..105.
            float left = getWidth() - CLEAR_ICON_HEIGHT - getPaddingRight();
            float right = getWidth() - getPaddingRight();
            int deltaEdge = (getHeight() - CLEAR_ICON_HEIGHT) / 2;
            float top = deltaEdge;
            float bottom = deltaEdge + CLEAR_ICON_HEIGHT;
            if (x >= left && x <= right && y >= top && y <= bottom) {
                // setText runs the watcher at once with empty text, which removes the drawables;
                // the next two lines then put both icons back and set left padding to 40.
                setText("");
                setPadding(40, 0, 40, 0);
                setCompoundDrawables(searchIcon, null, clearIcon, null);
            }
        }
        // Always reached, so a tap on the icon still goes to the base class, whose result is
        // returned.
        return super.onTouchEvent(event);
    }
}
