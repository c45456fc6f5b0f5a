package org.andengine.entity.scene;

/**
 * Stand-in for AndEngine's Scene. The app draws no engine scene, so it is empty.
 */
public class Scene {
}
