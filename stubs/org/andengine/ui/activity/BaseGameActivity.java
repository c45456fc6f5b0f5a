package org.andengine.ui.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.entity.scene.Scene;

/**
 * Stand-in for AndEngine's BaseGameActivity (AndEngine, a 2D game engine, is not served). It
 * renders nothing: on create it applies the engine options' full-screen and orientation choice,
 * then runs the game's three set-up steps in order, and it hands out the sound and music managers.
 */
public abstract class BaseGameActivity extends Activity {

    public interface OnCreateResourcesCallback {
    }

    public interface OnCreateSceneCallback {
    }

    public interface OnPopulateSceneCallback {
    }

    private final MusicManager musicManager = new MusicManager();
    private final SoundManager soundManager = new SoundManager();

    public abstract EngineOptions onCreateEngineOptions();

    public abstract void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception;

    public abstract void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws Exception;

    public abstract void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EngineOptions engineOptions = onCreateEngineOptions();
        if (engineOptions.isFullscreen()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (engineOptions.getScreenOrientation() == ScreenOrientation.LANDSCAPE_FIXED) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // In this stub the three steps run back to back inside onCreate with empty callbacks. In
        // AndEngine they start once the render surface exists, and each waits until the game
        // reports the previous one finished through its callback.
        try {
            onCreateResources(new OnCreateResourcesCallback() {
            });
            onCreateScene(new OnCreateSceneCallback() {
            });
            onPopulateScene(new Scene(), new OnPopulateSceneCallback() {
            });
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public MusicManager getMusicManager() {
        return musicManager;
    }

    public SoundManager getSoundManager() {
        return soundManager;
    }
}
