package com.lanvarex.connect.common;

import android.app.Activity;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public final class EngineUtilits {

    private EngineUtilits() {
    }

    /**
     * Full screen and fixed in landscape, for a camera of
     * CAMERA_WIDTH_IN_LANDSCAPE x CAMERA_HEIGHT_IN_LANDSCAPE that keeps its ratio on any screen.
     */
    public static EngineOptions loadEngineForLandscapeOrientation(Activity activity) {
        Camera camera = new Camera(0, 0, CommonConstants.CAMERA_WIDTH_IN_LANDSCAPE,
                CommonConstants.CAMERA_HEIGHT_IN_LANDSCAPE);
        return new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,
                new RatioResolutionPolicy(CommonConstants.CAMERA_WIDTH_IN_LANDSCAPE,
                        CommonConstants.CAMERA_HEIGHT_IN_LANDSCAPE), camera);
    }
}
