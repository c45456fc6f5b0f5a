package com.lanvarex.connect;

import android.app.Activity;
import android.content.Intent;

import com.lanvarex.connect.common.DatabaseHelper;
import com.lanvarex.connect.level.LevelActivity;
import com.lanvarex.connect.splash.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: opens the app's screens the way the app does.
 */
public final class Launch {

    private Launch() {
    }

    /**
     * The database keeps its one helper across tests, so each starts from an empty level table,
     * which the splash screen then fills as on a first start.
     */
    public static void freshLevels() {
        DatabaseHelper.getHelperInstance().clearTable();
        Robolectric.buildActivity(SplashActivity.class).setup();
    }

    public static ActivityController<LevelActivity> levelScreen(int gameType) {
        return Robolectric.buildActivity(LevelActivity.class,
                new Intent().putExtra("game_type", gameType)).setup();
    }

    /**
     * The intent of the screen the activity asked to open since the last call.
     */
    public static Intent nextStarted(Activity activity) {
        shadowOf(getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    public static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup();
    }
}
