/*
 * Plays a level of each of the five modes by touch through Board, which clears the level table,
 * opens the level and game screens and feeds the game view a touch order from solution().
 * Play-throughs hold back the last touch to show that the result dialog waits for the level's end,
 * then check the dialog, the stored stars and the next level's lock. The other tests each check
 * one rule: arrowed and red lines, the swap vertex, the star times and the last level.
 */
package com.lanvarex.connect.game;

import android.app.Dialog;
import android.widget.TextView;

import com.lanvarex.connect.R;
import com.lanvarex.connect.level.LevelManager;
import com.lanvarex.connect.resources.ResourceManager;
import com.lanvarex.connect.resources.SingleTraceResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Levels of each mode played by touch on the game board, and the board's rules.
 */
@RunWith(RobolectricTestRunner.class)
public class GamePlayTest {

    /**
     * Touches before the last must leave no dialog, so the dialog, the three stored stars and the
     * unlocked next level all come from the final touch alone.
     */
    private static void playThrough(int gameType, int level) {
        Board board = new Board(gameType, level);
        List<Integer> solution = board.solution();

        board.trace(solution.subList(0, solution.size() - 1));
        assertNull(Board.shownDialog());
        board.touch(solution.get(solution.size() - 1));

        Dialog dialog = Board.shownDialog();
        assertEquals("Level " + level, ((TextView) dialog.findViewById(R.id.txtViewForLevel)).getText().toString());
        LevelManager levelManager = new LevelManager();
        assertEquals(3, levelManager.getLevel(gameType, level).getNoOfStars());
        // Clearing level n unlocks level n + 1 in the stored table.
        assertFalse(levelManager.getLevel(gameType, level + 1).getIsLevelLocked());
    }

    @Test
    public void singleTraceLevelPlaysThrough() {
        playThrough(1, 60);
    }

    @Test
    public void directionalTraceLevelPlaysThrough() {
        playThrough(2, 30);
    }

    @Test
    public void doubleTraceLevelPlaysThrough() {
        playThrough(3, 20);
    }

    @Test
    public void doubleTroubleLevelPlaysThrough() {
        playThrough(4, 25);
    }

    @Test
    public void swapTraceLevelPlaysThrough() {
        playThrough(5, 40);
    }

    /**
     * Index of the first line marked 1 in a per-line array such as line_arrow or line_color; a
     * level with no such line fails the test here.
     */
    private static int firstLine(int[] marks) {
        for (int i = 0; i < marks.length; i++) {
            if (marks[i] == 1) {
                return i;
            }
        }
        throw new AssertionError("no such line");
    }

    @Test
    public void arrowedLineRefusesTheWrongWay() {
        Board board = new Board(2, 1);
        int line = firstLine(ResourceManager.line_arrow);
        int[] ends = Board.ends(line);

        // Going from end 2 to end 1 runs against the arrow, so the line stays drawn once, which
        // isTraced reads as untraced.
        board.touch(ends[1]);
        board.touch(ends[0]);
        assertFalse(board.isTraced(line));

        board.game.onClickActionBtn(board.game.findViewById(R.id.imgvRefresh));
        board.touch(ends[0]);
        board.touch(ends[1]);
        assertTrue(board.isTraced(line));
    }

    @Test
    public void redLineNeedsTwoTraces() {
        Board board = new Board(3, 1);
        int line = firstLine(ResourceManager.line_color);
        int[] ends = Board.ends(line);

        // One pass over the red line leaves it still to trace; coming back over it to end 1 is the
        // second trace.
        board.touch(ends[0]);
        board.touch(ends[1]);
        assertFalse(board.isTraced(line));
        board.touch(ends[0]);
        assertTrue(board.isTraced(line));
    }

    @Test
    public void swapVertexCarriesTheTraceOnFromItsPartner() {
        Board board = new Board(5, 1);
        int into = -1, outOf = -1;
        for (int line = 0; line < ResourceManager.line_xaxis1.length; line++) {
            int[] ends = Board.ends(line);
            for (int end = 0; end < 2; end++) {
                if (ends[end] == ResourceManager.swap_vertex1) {
                    into = line;
                } else if (ends[end] == ResourceManager.swap_vertex2) {
                    outOf = line;
                }
            }
        }
        int[] intoEnds = Board.ends(into), outOfEnds = Board.ends(outOf);

        // The loops keep the last line seen at each swap vertex. A line's two ends less one known
        // end give the other: ends 3 and 7 with swap vertex 7 give 3 + 7 - 7 = 3. The trace
        // reaches swap_vertex1 and goes on from swap_vertex2 with no touch there.
        board.touch(intoEnds[0] + intoEnds[1] - ResourceManager.swap_vertex1);
        board.touch(ResourceManager.swap_vertex1);
        board.touch(outOfEnds[0] + outOfEnds[1] - ResourceManager.swap_vertex2);

        assertTrue(board.isTraced(into));
        assertTrue(board.isTraced(outOf));
    }

    @Test
    public void starRatingFollowsTheLevelsTimes() throws Exception {
        // The level's entry holds two times in seconds: the three-star limit, then the two-star
        // limit.
        String[] times = SingleTraceResource.numberOfStars.get(1).split(",");
        int threeStars = Integer.parseInt(times[0]), twoStars = Integer.parseInt(times[1]);
        // Each limit is inclusive: with limits of, say, 20 and 40, 20 s gives 3 stars, 21 gives 2,
        // 40 gives 2 and 41 gives 1.
        int[][] secondsAndStars = {{threeStars, 3}, {threeStars + 1, 2}, {twoStars, 2}, {twoStars + 1, 1}};
        Field counter = GameActivity.class.getDeclaredField("counter");
        counter.setAccessible(true);

        for (int[] expected : secondsAndStars) {
            // A new Board each round clears the level table, so the stars read back come from this
            // round only.
            Board board = new Board(1, 1);
            List<Integer> solution = board.solution();
            board.trace(solution.subList(0, solution.size() - 1));
            // Paused, the game's clock stands still at the time set.
            board.gameScreen.pause();
            counter.setInt(board.game, expected[0]);
            board.touch(solution.get(solution.size() - 1));

            assertEquals(expected[1], new LevelManager().getLevel(1, 1).getNoOfStars());
        }
    }

    @Test
    public void lastLevelOpensTheGameCompleteDialog() {
        for (int[] last : new int[][]{{1, 100}, {5, 50}}) {
            Board board = new Board(last[0], last[1]);
            board.trace(board.solution());

            Board.shownDialog().findViewById(R.id.imgViewForNext).performClick();

            assertTrue(board.game.isFinishing());
            assertTrue(board.levelScreen.get().isFinishing());
            assertEquals("Congrats! you have cleared all the levels, Play other category levels.",
                    ShadowToast.getTextOfLatestToast());
            board.levelScreen.pause().stop().destroy();
        }
    }
}
