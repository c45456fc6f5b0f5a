/*
 * Checks the settings screen: its switches show and flip the stored sound, vibration and music
 * settings, its rows open help, sharing and store pages, and the reset row clears all progress and
 * restarts the app. Reset is checked from the menu and from a game, which decides the screen it
 * restarts into.
 */
package com.lanvarex.connect.game;

import android.content.Intent;
import android.widget.CompoundButton;

import com.lanvarex.connect.Launch;
import com.lanvarex.connect.R;
import com.lanvarex.connect.level.LevelActivity;
import com.lanvarex.connect.level.LevelData;
import com.lanvarex.connect.level.LevelManager;
import com.lanvarex.connect.util.SharedData;
import com.lanvarex.connect.util.SharedPrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private static SettingsActivity open(Intent intent) {
        return Launch.open(SettingsActivity.class, intent).get();
    }

    /**
     * Clicks a row and returns the intent it started, after idling the main looper.
     */
    private static Intent click(SettingsActivity settings, int id) {
        settings.findViewById(id).performClick();
        return Launch.nextStarted(settings);
    }

    @Test
    public void switchesShowAndStoreTheSettings() {
        // Set before the screen opens, so the switches must take their state from storage; the
        // mixed values make each switch's check count on its own.
        SharedPrefUtils.setSoundStatus(RuntimeEnvironment.getApplication(), false);
        SharedPrefUtils.setVibrationStatus(RuntimeEnvironment.getApplication(), true);
        SharedPrefUtils.setMusicStatus(RuntimeEnvironment.getApplication(), false);
        SettingsActivity settings = open(new Intent());
        CompoundButton sound = settings.findViewById(R.id.switchSound);
        CompoundButton vibration = settings.findViewById(R.id.switchVibration);
        CompoundButton music = settings.findViewById(R.id.switchMusic);

        assertFalse(sound.isChecked());
        assertTrue(vibration.isChecked());
        assertFalse(music.isChecked());

        // One click each flips the stored value, read back through the static getters.
        sound.performClick();
        vibration.performClick();
        music.performClick();
        assertTrue(SharedPrefUtils.getSoundStatus());
        assertFalse(SharedPrefUtils.getVibrationStatus());
        assertTrue(SharedPrefUtils.getMusicStatus());
    }

    @Test
    public void rowsOpenHelpStorePagesAndSharing() {
        SettingsActivity settings = open(new Intent());
        assertEquals(HelpActivity.class.getName(), click(settings, R.id.txtViewForHowToPlay).getComponent().getClassName());
        assertEquals(Intent.ACTION_CHOOSER, click(settings, R.id.txtViewForShareApp).getAction());

        // Parallel to apps: each row must open the store page for the package at the same index,
        // and the feedback row opens this app's own.
        int[] rows = {R.id.linearLayoutForNetworkManager, R.id.linearLayoutForConnectDots, R.id.linearLayoutForFun2Learn,
                R.id.linearLayoutForFun2Math, R.id.linearLayoutForFun2Color, R.id.linearLayoutForColorDots,
                R.id.txtViewForShareFeedback};
        String[] apps = {"com.appspartan.networkmanager", "connect.dots", "com.kids.fun2learn",
                "appspartan.kids.fun2math", "kids.fun2.color", "appspartan.freeflow", "com.lanvarex.connect"};
        for (int i = 0; i < rows.length; i++) {
            assertEquals("market://details?id=" + apps[i], click(settings, rows[i]).getDataString());
        }
    }

    /**
     * Seeds progress in Double Trace (three stars on level 1, level 2 open) and a saved counter of
     * 51, presses reset, waits for the restart, checks that every mode's levels are back to the
     * start, then returns the restart intent.
     */
    private static Intent resetFrom(Intent intent) throws InterruptedException {
        Launch.freshLevels();
        LevelData cleared = new LevelManager().getLevel(3, 1);
        cleared.setNoOfStars(3);
        new LevelManager().updateLevel(cleared);
        LevelData opened = new LevelManager().getLevel(3, 2);
        opened.setLevelLocked(false);
        new LevelManager().updateLevel(opened);
        SharedData.set_Normal_Level_Number(RuntimeEnvironment.getApplication(), 51);

        SettingsActivity settings = open(intent);
        settings.findViewById(R.id.txtViewForResetGame).performClick();
        // The reset runs on a thread of its own and ends by restarting the app's screens.
        Intent restart = null;
        // Polls for up to 100 rounds of 50 ms; each nextStarted call idles the main looper so that
        // work posted by the reset thread can run.
        for (int wait = 0; wait < 100 && restart == null; wait++) {
            Thread.sleep(50);
            restart = Launch.nextStarted(settings);
        }
        assertNotNull(restart);
        // The restart clears the task, so no old screen stays under the new one.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        LevelManager levelManager = new LevelManager();
        for (int gameType = 1; gameType <= 5; gameType++) {
            // The saved counter of 51 opens 50 Single Trace levels and Directional Trace's first.
            int lastOpen = gameType == 1 ? 50 : 1;
            assertFalse(levelManager.getLevel(gameType, lastOpen).getIsLevelLocked());
            assertTrue(levelManager.getLevel(gameType, lastOpen + 1).getIsLevelLocked());
            // The seeded three stars on Double Trace level 1 are gone, and each mode's table holds
            // 100 levels.
            assertEquals(0, levelManager.getLevel(gameType, 1).getNoOfStars());
            assertEquals(100, levelManager.getLevelsData(gameType).size());
        }
        return restart;
    }

    @Test
    public void resetFromTheMenuClearsProgressAndRestartsIntoTheMenu() throws Exception {
        // Opened with no game_type, the reset restarts into the menu.
        assertEquals(MainActivity.class.getName(), resetFrom(new Intent()).getComponent().getClassName());
    }

    @Test
    public void resetFromAGameRestartsIntoItsLevelScreen() throws Exception {
        // Opened from Double Trace, the reset restarts into that mode's level screen with the mode
        // kept.
        Intent restart = resetFrom(new Intent().putExtra("game_type", 3));
        assertEquals(LevelActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(3, restart.getIntExtra("game_type", 0));
    }
}
