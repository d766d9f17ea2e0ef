/*
 * Draws the main screen's bottom bar and routes its taps. The constructor inflates a layout with a
 * home tab, a me tab and a record button, sets up a filled paint with a shadow whose color follows
 * dark mode, and selects home. onClick updates which tab is highlighted and forwards a SelectItem
 * index to the registered OnBottomBarClickListener. onDraw rebuilds one closed path each frame: a
 * flat top edge with a rounded notch dipping down at the screen center, filled down to the bar's
 * bottom.
 */
package com.bravotor.vrd.ui.main;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bravotor.util.DarkModeUtils;
import com.bravotor.util.DisplayUtils;
import com.bravotor.voicerecorder.R;

public class MainActivityBottomNavigationBar extends LinearLayout implements View.OnClickListener {

    /**
     * Indexes passed to OnBottomBarClickListener; only HOME and ME are tab selections, while
     * RECORD is an action.
     */
    public interface SelectItem {
        int HOME = 0;
        int ME = 1;
        int RECORD = 2;
    }

    /**
     * Shows the label only under the selected tab and marks its icon selected; RECORD and any
     * other index fall to default and leave the current highlight unchanged.
     */
    private void setSelect(int index) {
        switch (index) {
            case SelectItem.HOME:
                homeIcon.setSelected(true);
                homeLabel.setVisibility(VISIBLE);
                meIcon.setSelected(false);
                meLabel.setVisibility(GONE);
                break;
            case SelectItem.ME:
                homeIcon.setSelected(false);
                homeLabel.setVisibility(GONE);
                meIcon.setSelected(true);
                meLabel.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    public interface OnBottomBarClickListener {
        void onBottomBarClick(int index);
    }

    public OnBottomBarClickListener bottomBarClickListener;

    /**
     * Geometry in dp, converted by dpToPx when drawing: the bar's bottom edge sits at 90 dp and
     * its flat top edge at 34 dp.
     */
    public final int barHeight = 100 - 10;
    public final int curveTop = 34;

    public final PointF leftControlPoint = new PointF(0, 0);
    public final PointF leftCurvePoint = new PointF(0, 0);
    public final PointF leftStartPoint = new PointF(0, 0);

    public final PointF centerControlPoint = new PointF(0, 0); // 居中控制点

    public final PointF rightCurvePoint = new PointF(0, 0);
    public final PointF rightControlPoint = new PointF(0, 0);
    public final PointF rightEndPoint = new PointF(0, 0);

    /**
     * Full display width in pixels, read once in the constructor; onDraw uses it instead of the
     * view's measured width.
     */
    public float screenWidth;

    public Paint curvePaint;
    public Path curvePath;

    public LinearLayout homeTab, meTab;
    public FloatingActionButton recordButton;
    public TextView homeLabel, meLabel;
    public ImageView homeIcon;
    public ImageView meIcon;

    public MainActivityBottomNavigationBar(Context context) {
        this(context, null);
    }

    public MainActivityBottomNavigationBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainActivityBottomNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View root = inflate(context, R.layout.bottom_main_activity_nav_bar, this);
        homeTab = root.findViewById(R.id.ll_main_home);
        meTab = root.findViewById(R.id.ll_main_me);
        recordButton = root.findViewById(R.id.fab_record);
        homeIcon = root.findViewById(R.id.iv_main_home);
        meIcon = root.findViewById(R.id.iv_main_me);
        homeLabel = root.findViewById(R.id.tv_main_home);
        meLabel = root.findViewById(R.id.tv_main_me);
        curvePaint = new Paint();
        curvePath = new Path();

        curvePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        curvePaint.setColor(getContext().getColor(R.color.color_FFFFFF));
        // Picks one of two shadow colors depending on DarkModeUtils.isDarkMode.
        String shadowColor;
        if (DarkModeUtils.isDarkMode(getContext())) {
            shadowColor = "#ff2C2C2C";
        } else {
            shadowColor = "#FFc6c8ce";
        }
        curvePaint.setShadowLayer(30f, 0, 20, Color.parseColor(shadowColor));// 设置阴影

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        // LinearLayout, as a ViewGroup, skips onDraw by default; clearing the will-not-draw flag
        // lets the curve render.
        setWillNotDraw(false);

        // The bar starts with home selected, without notifying any listener.
        setSelect(SelectItem.HOME);
        homeTab.setOnClickListener(this);
        meTab.setOnClickListener(this);
        recordButton.setOnClickListener(this);
    }

    public final float dpToPx(int dp) {
        return DisplayUtils.dp2px(getContext(), dp);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_main_home) {
            setSelect(SelectItem.HOME);
            if (bottomBarClickListener != null) {
                bottomBarClickListener.onBottomBarClick(SelectItem.HOME);
            }
        } else if (id == R.id.ll_main_me) {
            setSelect(SelectItem.ME);
            if (bottomBarClickListener != null) {
                bottomBarClickListener.onBottomBarClick(SelectItem.ME);
            }
        } else if (id == R.id.fab_record) {
            if (bottomBarClickListener != null) {
                bottomBarClickListener.onBottomBarClick(SelectItem.RECORD);
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Integer casts truncate: with a 1080 px width the left points land at x 360, 385 and 415,
        // and the right ones mirror them at 720, 695 and 665.
        leftStartPoint.x = (int) screenWidth / 3;
        leftStartPoint.y = dpToPx(curveTop);
        leftControlPoint.x = (int) (screenWidth / 2.8);
        leftControlPoint.y = dpToPx(curveTop);
        leftCurvePoint.x = (int) (screenWidth / 2.6);
        leftCurvePoint.y = dpToPx(curveTop + 10);

        centerControlPoint.x = screenWidth / 2;
        // The center control point sits at the bar's bottom, 90 dp; a quadratic from 44 dp through
        // it back to 44 dp reaches 0.25*44 + 0.5*90 + 0.25*44 = 67 dp at the middle, the deepest
        // point of the notch.
        centerControlPoint.y = dpToPx(90);

        rightCurvePoint.x = screenWidth - leftCurvePoint.x;
        rightCurvePoint.y = dpToPx(curveTop + 10);
        rightControlPoint.x = screenWidth - leftControlPoint.x;
        rightControlPoint.y = dpToPx(curveTop);
        rightEndPoint.x = screenWidth - leftStartPoint.x;
        rightEndPoint.y = dpToPx(curveTop);

        // The path object is reused every frame, so it must be reset before being rebuilt.
        curvePath.reset();
        curvePath.moveTo(0, dpToPx(curveTop));
        curvePath.lineTo(leftStartPoint.x, leftStartPoint.y);

        curvePath.quadTo(leftControlPoint.x, leftControlPoint.y,
                leftCurvePoint.x, leftCurvePoint.y);

        curvePath.quadTo(centerControlPoint.x, centerControlPoint.y,
                rightCurvePoint.x, rightCurvePoint.y);

        curvePath.quadTo(rightControlPoint.x, rightControlPoint.y,
                rightEndPoint.x, rightEndPoint.y);

        // After the notch the path runs to the right edge, down to the bar bottom and back left,
        // and close makes the shape fillable.
        curvePath.lineTo(screenWidth, dpToPx(curveTop));
        curvePath.lineTo(screenWidth, dpToPx(barHeight));
        curvePath.lineTo(0, dpToPx(barHeight));
        curvePath.close();

        // The shape is drawn before super.onDraw; children are drawn later in dispatchDraw, so the
        // tabs and button appear on top of it.
        canvas.drawPath(curvePath, curvePaint);
        super.onDraw(canvas);
    }

    /**
     * Only one listener is kept; a later call replaces it, and null stops notifications.
     */
    public void setOnBottomBarClickListener(OnBottomBarClickListener bottomBarClickListener) {
        this.bottomBarClickListener = bottomBarClickListener;
    }
}
