package com.easyandroidanimations.library;

import android.view.View;

/**
 * Stand-in for easyandroidanimations' ExplodeAnimation (not served). It does not break the view
 * into pieces: it grows and fades the whole view away over the duration, then tells the listener.
 */
public class ExplodeAnimation extends Animation {

    private final View view;
    private AnimationListener listener;
    private long duration = 500;

    public ExplodeAnimation(View view) {
        this.view = view;
    }

    public ExplodeAnimation setListener(AnimationListener listener) {
        this.listener = listener;
        return this;
    }

    public ExplodeAnimation setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    /**
     * The number of pieces a side; the stand-in keeps the view whole.
     */
    public ExplodeAnimation setExplodeMatrix(int matrix) {
        return this;
    }

    @Override
    public void animate() {
        view.animate().scaleX(1.5f).scaleY(1.5f).alpha(0f).setDuration(duration).withEndAction(() -> {
            if (listener != null) {
                listener.onAnimationEnd(this);
            }
        });
    }
}
