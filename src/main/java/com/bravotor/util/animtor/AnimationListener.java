/*
 * Callback types for ViewAnimator: its start, its natural stop, and each animated value applied to
 * a view.
 */
package com.bravotor.util.animtor;

import android.view.View;

public class AnimationListener {

    public interface Start {
        void onStart();
    }

    public interface Stop {
        void onStop();
    }

    public interface Update<V extends View> {
        void update(V view, float value);
    }
}
