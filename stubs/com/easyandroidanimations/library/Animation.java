package com.easyandroidanimations.library;

/**
 * Stand-in for the animation type of easyandroidanimations (not served): what a listener is told
 * has ended.
 */
public abstract class Animation {

    public abstract void animate();
}
