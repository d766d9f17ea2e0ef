/*
 * Pulses three child views of an inflated layout as a loading-style placeholder. One ValueAnimator
 * runs 0 to 1 and back over 800 ms each way, forever. On every frame it sets each child's width to
 * a fraction of this view's width and its alpha to the same value. onLayout stores that width in
 * fullWidth, which the listener reads. startAnim and stopAnim toggle the animating flag the
 * listener checks. stopAnim, also run on detach, tears down the set so that the next startAnim
 * builds a fresh one through initAnimator.
 */
package com.bravotor.plat.ui.widget;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bravotor.plat.ui.R;
import com.bravotor.util.log.LogUtil;

public class ChatItemAnimView extends FrameLayout {

    public static final String TAG = ChatItemAnimView.class.getName();

    public View alphaView1, alphaView2, alphaView3;

    public boolean animating = false;

    public float fullWidth;
    public AnimatorSet animatorSet;
    public ValueAnimator.AnimatorUpdateListener updateListener;

    public ChatItemAnimView(Context context) {
        this(context, null);
    }

    public ChatItemAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatItemAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated without attaching and then added by addView, so contentView is
        // the layout's root and the three findViewById lookups search only inside it.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_anim_view, this, false);
        alphaView1 = contentView.findViewById(R.id.view_alpha_1);
        alphaView2 = contentView.findViewById(R.id.view_alpha_2);
        alphaView3 = contentView.findViewById(R.id.view_alpha_3);
        addView(contentView);
        
        initAnimator();
    }

    public final void initAnimator() {
        // With REVERSE and INFINITE repeat, the value climbs 0 to 1 over 800 ms, falls back to 0
        // over the next 800 ms, and repeats until cancelled.
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(800);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        // Each call to initAnimator replaces this listener, so stopAnim always removes the one
        // attached to the current set.
        updateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animating) { //在动画执行期间检查是否可见
                    // isShown is false when this view or any ancestor is not visible, so frames
                    // are skipped for hidden items while the animator keeps running.
                    if (isShown()) {
                        float value = (Float) animation.getAnimatedValue();
                        LogUtil.d(TAG, "id:" + ChatItemAnimView.this.getId() + " value = " + value);
                        ViewGroup.LayoutParams layoutParams1 = alphaView1.getLayoutParams();
                        // Worked case: fullWidth 300 and value 0.5 give a width of 150, and the
                        // alpha is also 0.5; before the first layout fullWidth is 0, so every
                        // width stays 0.
                        layoutParams1.width = (int) (fullWidth * value);
                        alphaView1.setLayoutParams(layoutParams1);
                        alphaView1.setAlpha(value);

                        ViewGroup.LayoutParams layoutParams2 = alphaView2.getLayoutParams();
                        layoutParams2.width = (int) (fullWidth * value);
                        alphaView2.setAlpha(value);
                        alphaView2.setLayoutParams(layoutParams2);

                        ViewGroup.LayoutParams layoutParams3 = alphaView3.getLayoutParams();
                        // The third view peaks at 80% of the full width, for example 240 of 300 at
                        // value 1; the cast truncates, so 0.8 times 300 times 0.33 gives 79.
                        layoutParams3.width = (int) (fullWidth * 0.8 * value);
                        alphaView3.setAlpha(value);
                        alphaView3.setLayoutParams(layoutParams3);
                    }
                }
            }
        };
        animator.addUpdateListener(updateListener);

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnim();
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Refreshed on every layout pass, so a resized item scales its bars to the new width from
        // the next animation frame on.
        fullWidth = getWidth();
    }

    public void startAnim() {
        LogUtil.d(TAG, "--startAnim");
        animating = true;
        // stopAnim nulls the set, so a start after a stop rebuilds the animator and reattaches a
        // new listener here.
        if (animatorSet == null) {
            initAnimator();
        }
        animatorSet.start();
    }

    public void stopAnim() {
        animating = false;
        LogUtil.d(TAG, "--stop anim animatorSet=" + animatorSet);
        if (animatorSet != null) {
            // cancel stops the animator where it is; end then puts it in its finished state before
            // the listener is detached.
            animatorSet.cancel();
            animatorSet.end();
            // Index 0 is the only child, the ValueAnimator that initAnimator passed to
            // playTogether.
            ValueAnimator valueAnimator = (ValueAnimator) animatorSet.getChildAnimations().get(0);
            if (valueAnimator != null && updateListener != null) {
                valueAnimator.removeUpdateListener(updateListener);
            }
            // Setting the set to null is what makes the next startAnim call initAnimator again.
            animatorSet = null;
        }
    }

}
