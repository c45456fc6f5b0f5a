/*
 * Checks the splash screen's launch. By the time setup() returns, the table holds levels 1 to 100
 * for game types 1 to 5, with only level 1 open and none starred. After two seconds on the main
 * looper, the screen starts MainActivity and finishes. A second launch adds no rows.
 */
package com.lanvarex.connect.splash;

import android.content.Intent;

import com.lanvarex.connect.common.DatabaseHelper;
import com.lanvarex.connect.game.MainActivity;
import com.lanvarex.connect.level.LevelData;
import com.lanvarex.connect.level.LevelManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void emptyTable() {
        DatabaseHelper.getHelperInstance().clearTable();
    }

    @Test
    public void launchStoresEveryModesLevelsOnceThenOpensTheMenu() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        LevelManager levelManager = new LevelManager();
        for (int gameType = 1; gameType <= 5; gameType++) {
            List<LevelData> levels = levelManager.getLevelsData(gameType);
            assertEquals(100, levels.size());
            for (int i = 0; i < 100; i++) {
                assertEquals(i + 1, levels.get(i).getLevelNo());
                // The expected locked flag is i > 0, so index 0, level 1, is the only open level.
                assertEquals(i > 0, levels.get(i).getIsLevelLocked());
                assertEquals(0, levels.get(i).getNoOfStars());
            }
        }
        assertFalse(splash.isFinishing());

        // idleFor moves the main looper's clock 2 seconds and runs what was posted for that span,
        // so the move to the menu must be due within 2 seconds.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Robolectric.buildActivity(SplashActivity.class).setup();
        // 500 is 5 game types times 100 levels, so the second launch stored no duplicate.
        assertEquals(500, DatabaseHelper.getHelperInstance().getGameLevelDao().countOf());
    }
}
