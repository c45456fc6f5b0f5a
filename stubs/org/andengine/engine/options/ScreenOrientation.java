package org.andengine.engine.options;

/**
 * Stand-in for AndEngine's ScreenOrientation, with the one orientation the app asks for.
 */
public enum ScreenOrientation {
    LANDSCAPE_FIXED
}
