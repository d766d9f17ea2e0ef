/*
 * Draws the record button on its own canvas: a red ring, and inside it either a shape picked by
 * the status and expanded flags, which setCurrentStatus sets together, or a red dot carrying the
 * button text. Each setter stores its value and calls invalidate, so onDraw repaints from the
 * fields.
 */
package com.bravotor.vrd.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bravotor.voicerecorder.R;

/**
 * The round record button of the record sheet. While recording (status 1) it shows pause bars
 * when the sheet is expanded and a stop square when it is collapsed; otherwise a red dot with
 * the button text (resume or replace).
 */
public class RecordButton extends View {
    public final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();
    public int currentStatus;
    public boolean expanded;
    public String buttonText = "";

    public RecordButton(Context context) {
        this(context, null);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int red = ContextCompat.getColor(context, R.color.color_FF4141);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(red);
        // onDraw also subtracts this stroke width from the ring radius, so the stroke stays inside
        // the view.
        ringPaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dimen_3));
        fillPaint.setColor(red);
        textPaint.setColor(ContextCompat.getColor(context, R.color.color_FFFFFF));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.dimen_12));
        setClickable(true);
    }

    /**
     * @param recordingStatus 1 recording, 2 paused, 3 paused while playing back
     * @param expanded whether the record sheet is expanded
     */
    public void setCurrentStatus(int recordingStatus, boolean expanded) {
        this.currentStatus = recordingStatus;
        this.expanded = expanded;
        invalidate();
    }

    public void setButtonText(String text) {
        // Null becomes the empty string, so drawText and the content description never receive
        // null.
        buttonText = text == null ? "" : text;
        setContentDescription(buttonText);
        invalidate();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // A disabled button stays visible but is dimmed to 40% opacity.
        setAlpha(enabled ? 1.0f : 0.4f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius fits the smaller half-dimension minus one stroke width; for example, a 100x80
        // view with a 6 px stroke gives min(50, 40) - 6 = 34.
        float radius = Math.min(cx, cy) - ringPaint.getStrokeWidth();
        canvas.drawCircle(cx, cy, radius, ringPaint);
        float inner = radius * 0.8f;
        if (currentStatus == 1) {
            if (expanded) {
                // Two bars, each a quarter of inner wide and 1.6 × inner tall, sit one bar width
                // apart around the center.
                float barWidth = inner / 4;
                float barHeight = inner * 0.8f;
                canvas.drawRect(cx - barWidth * 1.5f, cy - barHeight, cx - barWidth * 0.5f, cy + barHeight, fillPaint);
                canvas.drawRect(cx + barWidth * 0.5f, cy - barHeight, cx + barWidth * 1.5f, cy + barHeight, fillPaint);
            } else {
                float half = inner / 2;
                // A square of side inner whose corner radius is one eighth of that side.
                rect.set(cx - half, cy - half, cx + half, cy + half);
                canvas.drawRoundRect(rect, half / 4, half / 4, fillPaint);
            }
        } else {
            canvas.drawCircle(cx, cy, inner, fillPaint);
            // Centers the text vertically: ascent is negative, so subtracting half of descent plus
            // ascent moves the baseline below cy.
            float textY = cy - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(buttonText, cx, textY, textPaint);
        }
    }
}
