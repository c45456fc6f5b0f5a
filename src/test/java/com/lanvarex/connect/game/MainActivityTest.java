/*
 * Checks the main menu: each mode button opens the level screen for its mode, the other buttons
 * open help, settings, a share chooser and store pages, a connectivity broadcast chooses between
 * the remove-ads and rate-us buttons by the stored flag, and the help screen shows the rules.
 */
package com.lanvarex.connect.game;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.lanvarex.connect.Launch;
import com.lanvarex.connect.R;
import com.lanvarex.connect.level.LevelActivity;
import com.lanvarex.connect.util.SharedPrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own freshly
     * set-up menu.
     */
    private final MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Clicks a menu view and returns the intent of the screen it asked for, after the main looper
     * has run.
     */
    private Intent click(int id) {
        menu.findViewById(id).performClick();
        return Launch.nextStarted(menu);
    }

    @Test
    public void modeButtonsOpenTheirLevelScreens() {
        // Ordered by mode, so the button at index i must send game_type i + 1.
        int[] buttons = {R.id.btnSingleTrace, R.id.btnDirectionalTrace, R.id.btnDoubleTrace,
                R.id.btnDoubleTrouble, R.id.btnSwapTrace};
        for (int i = 0; i < buttons.length; i++) {
            Intent intent = click(buttons[i]);
            assertEquals(LevelActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(i + 1, intent.getIntExtra("game_type", 0));
        }
    }

    @Test
    public void otherButtonsOpenHelpSettingsShareAndTheStorePages() {
        assertEquals(HelpActivity.class.getName(), click(R.id.btnHelp).getComponent().getClassName());
        assertEquals(SettingsActivity.class.getName(), click(R.id.btnSettings).getComponent().getClassName());

        Intent share = click(R.id.btnShare);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the send intent, whose text points to the app's own store page.
        String text = share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("details?id=com.lanvarex.connect"));

        Intent rate = click(R.id.btnRateUs);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.lanvarex.connect", rate.getDataString());

        Intent moreApps = click(R.id.btnMoreApps);
        assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
        assertTrue(moreApps.getDataString().startsWith("https://play.google.com/store/apps/developer?id="));
    }

    @Test
    public void connectivityChangeShowsRateUsOrRemoveAdsByTheFlag() {
        // Runs once with the flag off and once on, so each button's visibility is seen both ways.
        for (boolean removed : new boolean[]{false, true}) {
            SharedPrefUtils.putHasRemovedAds(menu, removed);
            // The broadcast makes the menu read the flag again; idling the looper delivers it.
            menu.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            shadowOf(getMainLooper()).idle();

            assertEquals(removed ? View.GONE : View.VISIBLE, menu.findViewById(R.id.btnRemoveAds).getVisibility());
            assertEquals(removed ? View.VISIBLE : View.GONE, menu.findViewById(R.id.btnRateUs).getVisibility());
        }
    }

    @Test
    public void helpShowsTheRules() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        String rules = ((TextView) help.findViewById(R.id.txtViewForHelp)).getText().toString();
        assertTrue(rules.contains("Double Trace -> You can trace only red line twice."));
    }
}
