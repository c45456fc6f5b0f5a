package com.easyandroidanimations.library;

/**
 * Stand-in for easyandroidanimations' AnimationListener (not served).
 */
public interface AnimationListener {

    void onAnimationEnd(Animation animation);
}
