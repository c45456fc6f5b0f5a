package org.andengine.engine.camera;

/**
 * Stand-in for AndEngine's Camera: the part of the game world that is shown. The stand-in renders
 * nothing, so it only keeps its bounds.
 */
public class Camera {

    private final float x, y, width, height;

    public Camera(float pX, float pY, float pWidth, float pHeight) {
        x = pX;
        y = pY;
        width = pWidth;
        height = pHeight;
    }
}
