/*
 * Checks the game screen's refresh and settings buttons, the top stars drawn from the stored
 * rating, and the result dialog's replay, next and menu buttons. Most tests open a Board, which
 * clears the level table first, and clear a level by tracing Board.solution() in full.
 */
package com.lanvarex.connect.game;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.caramelads.sdk.CaramelAds;
import com.lanvarex.connect.Launch;
import com.lanvarex.connect.R;
import com.lanvarex.connect.level.LevelData;
import com.lanvarex.connect.level.LevelManager;
import com.lanvarex.connect.resources.ResourceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The game screen's buttons and the result dialog's.
 */
@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

    @Test
    public void refreshRestartsTheTraceAndTheClock() throws Exception {
        Board board = new Board(1, 2);
        List<Integer> solution = board.solution();
        board.trace(solution.subList(0, 2));
        Field counter = GameActivity.class.getDeclaredField("counter");
        counter.setAccessible(true);
        // A clock of 999 seconds is past any star limit, so the three stars asserted at the end
        // show that refresh set it back.
        counter.setInt(board.game, 999);

        board.game.findViewById(R.id.imgvRefresh).performClick();
        // isTraced reads the canvas of the latest touch, so one touch after refresh redraws the
        // board, and no line may then be drawn twice.
        board.touch(solution.get(0));
        for (int line = 0; line < ResourceManager.line_xaxis1.length; line++) {
            assertFalse(board.isTraced(line));
        }
        // The first touch is already made, so the trace goes on from the solution's second vertex.
        board.trace(solution.subList(1, solution.size()));

        assertNotNull(Board.shownDialog());
        assertEquals(3, new LevelManager().getLevel(1, 2).getNoOfStars());
    }

    @Test
    public void settingsButtonOpensSettingsForTheGamesMode() {
        Board board = new Board(4, 1);
        board.game.findViewById(R.id.imgvSetting).performClick();

        Intent settings = Launch.nextStarted(board.game);
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        // The settings screen gets the mode of the game it was opened from.
        assertEquals(4, settings.getIntExtra("game_type", 0));
    }

    @Test
    public void topStarsShowTheLevelsStoredStars() {
        Launch.freshLevels();
        LevelData stored = new LevelManager().getLevel(2, 1);
        stored.setNoOfStars(2);
        new LevelManager().updateLevel(stored);

        // The game screen is opened directly, with no level screen behind it, since only the top
        // stars are checked.
        GameActivity game = Launch.open(GameActivity.class, new Intent()
                .putExtra("PASSED_LEVEL", 1).putExtra("PASSED_GAME_TYPE", 2)).get();

        assertEquals(View.VISIBLE, game.findViewById(R.id.startOneTop).getVisibility());
        assertEquals(View.VISIBLE, game.findViewById(R.id.startTwoTop).getVisibility());
        assertEquals(View.INVISIBLE, game.findViewById(R.id.startThreeTop).getVisibility());
    }

    /**
     * Traces the whole level and returns the result dialog, or null when none is showing.
     */
    private static Dialog cleared(Board board) {
        board.trace(board.solution());
        return Board.shownDialog();
    }

    @Test
    public void replayRestartsTheLevel() {
        Board board = new Board(3, 4);
        Dialog dialog = cleared(board);

        dialog.findViewById(R.id.imgViewForReplay).performClick();

        assertFalse(dialog.isShowing());
        // A second clear showing a dialog again proves that replay reset the board.
        assertNotNull(cleared(board));
    }

    @Test
    public void nextAsksForAnAdAndLoadsTheNextLevel() {
        Board board = new Board(1, 5);
        Dialog dialog = cleared(board);
        // An ad is cached before Next is pressed and none is afterwards, so Next used it.
        assertTrue(CaramelAds.isLoaded());

        dialog.findViewById(R.id.imgViewForNext).performClick();
        // Lets a second of delayed work on the main looper run before the screen is checked.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertFalse(CaramelAds.isLoaded());
        assertFalse(dialog.isShowing());
        // The same game screen now shows level 6 and can be cleared again, storing its stars.
        assertEquals("6", ((TextView) board.game.findViewById(R.id.txtViewForLevelNo)).getText().toString());
        assertNull(Board.shownDialog());
        assertNotNull(cleared(board));
        assertEquals(3, new LevelManager().getLevel(1, 6).getNoOfStars());
    }

    @Test
    public void menuClosesTheGameAndLevelScreens() {
        Board board = new Board(5, 3);
        cleared(board).findViewById(R.id.imgViewForMainMenu).performClick();

        assertTrue(board.game.isFinishing());
        assertTrue(board.levelScreen.get().isFinishing());
    }
}
