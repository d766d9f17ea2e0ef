/*
 * Each AnimationBuilder collects the animators for one group of views, and all builders share one
 * ViewAnimator. On start, the animators of every builder are merged into a single AnimatorSet that
 * plays them together under one duration. Builders write duration and listeners into the shared
 * ViewAnimator, so the last call wins, whichever builder made it. A cancel flag is set before the
 * set is cancelled, which keeps the stop listener silent.
 */
package com.bravotor.util.animtor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Chained view animations on android.animation: ViewAnimator.animate(views).alpha(..).height(..)
 * .andAnimate(other views)... .duration(ms).onStart(..).onStop(..).start(). All parts run
 * together; onStop follows a natural end, not cancel().
 */
public class ViewAnimator {
    public static final long DEFAULT_DURATION = 3000;

    /**
     * Holds one builder per animate or andAnimate call, in call order.
     */
    public final List<AnimationBuilder> builders = new ArrayList<>();
    /**
     * Applied to the whole set at start, so it overrides any per-animator duration.
     */
    public long duration = DEFAULT_DURATION;
    public AnimationListener.Start startListener;
    public AnimationListener.Stop stopListener;
    public AnimatorSet animatorSet;
    public boolean cancelled;

    public static AnimationBuilder animate(View... views) {
        return new ViewAnimator().addAnimationBuilder(views);
    }

    public AnimationBuilder addAnimationBuilder(View... views) {
        AnimationBuilder builder = new AnimationBuilder(this, views);
        builders.add(builder);
        return builder;
    }

    public ViewAnimator start() {
        List<Animator> animators = new ArrayList<>();
        for (AnimationBuilder builder : builders) {
            animators.addAll(builder.animators);
        }
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        // AnimatorSet.setDuration applies to every child animator, so all groups run for the same
        // time: 3000 ms unless duration was called.
        animatorSet.setDuration(duration);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (startListener != null) {
                    startListener.onStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // AnimatorSet.cancel also ends the set and calls onAnimationEnd, so this flag is
                // what tells a cancel apart from a natural end.
                if (!cancelled && stopListener != null) {
                    stopListener.onStop();
                }
            }
        });
        animatorSet.start();
        return this;
    }

    /**
     * Before start there is no set, so only the flag is raised, and it still mutes the stop
     * listener of a later start.
     */
    public void cancel() {
        cancelled = true;
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    public static class AnimationBuilder {
        public final ViewAnimator viewAnimator;
        public final View[] views;
        public final List<Animator> animators = new ArrayList<>();
        /**
         * Only custom reads this, and height through it; values given to alpha are not scaled.
         */
        public boolean valuesInDp;

        public AnimationBuilder(ViewAnimator viewAnimator, View... views) {
            this.viewAnimator = viewAnimator;
            this.views = views;
        }

        /** Values given to later calls are in dp. */
        public AnimationBuilder dp() {
            valuesInDp = true;
            return this;
        }

        public AnimationBuilder alpha(float... values) {
            for (View view : views) {
                // Adds one ObjectAnimator per view on the ALPHA property, each with the same
                // values.
                animators.add(ObjectAnimator.ofFloat(view, View.ALPHA, values));
            }
            return this;
        }

        public AnimationBuilder fadeIn() {
            return alpha(0f, 1f);
        }

        public AnimationBuilder fadeOut() {
            return alpha(1f, 0f);
        }

        public AnimationBuilder height(float... values) {
            return custom((view, value) -> {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                if (params != null) {
                    // The cast truncates toward zero, so 99.7 gives 99 px; views without layout
                    // params are left alone.
                    params.height = (int) value;
                    view.setLayoutParams(params);
                }
            }, values);
        }

        public AnimationBuilder custom(AnimationListener.Update<View> update, float... values) {
            for (View view : views) {
                // The array is cloned per view, so dp scaling neither changes the caller's array
                // nor compounds across views; at density 2.0, values 0 and 100 become 0 and 200
                // px.
                float[] pixels = values.clone();
                if (valuesInDp) {
                    float density = view.getResources().getDisplayMetrics().density;
                    for (int i = 0; i < pixels.length; i++) {
                        pixels[i] *= density;
                    }
                }
                ValueAnimator animator = ValueAnimator.ofFloat(pixels);
                // The cast holds because ofFloat yields Float values.
                animator.addUpdateListener(a -> update.update(view, (float) a.getAnimatedValue()));
                animators.add(animator);
            }
            return this;
        }

        public AnimationBuilder andAnimate(View... views) {
            return viewAnimator.addAnimationBuilder(views);
        }

        public AnimationBuilder duration(long duration) {
            // Writes to the shared ViewAnimator, so it sets the duration for every group, not only
            // this one.
            viewAnimator.duration = duration;
            return this;
        }

        public AnimationBuilder onStart(AnimationListener.Start listener) {
            viewAnimator.startListener = listener;
            return this;
        }

        public AnimationBuilder onStop(AnimationListener.Stop listener) {
            viewAnimator.stopListener = listener;
            return this;
        }

        public ViewAnimator start() {
            return viewAnimator.start();
        }
    }
}
