package org.andengine.engine.options.resolutionpolicy;

/**
 * Stand-in for AndEngine's RatioResolutionPolicy: the width and height whose ratio the game's
 * surface keeps. The stand-in renders nothing, so it only keeps them.
 */
public class RatioResolutionPolicy {

    private final float ratio;

    public RatioResolutionPolicy(float pCameraWidth, float pCameraHeight) {
        ratio = pCameraWidth / pCameraHeight;
    }
}
