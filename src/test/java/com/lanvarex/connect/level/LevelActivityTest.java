/*
 * Robolectric tests of the level-selection screen: page count and page-slider visibility per game
 * type, which grid cell starts GameActivity and with what extras, and how clearing a level through
 * Board changes level data and cell backgrounds. The helpers find a page's grid among the
 * activity's fragments by LevelFragment.position, then build single cells through that grid's
 * adapter.
 */
package com.lanvarex.connect.level;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lanvarex.connect.Launch;
import com.lanvarex.connect.R;
import com.lanvarex.connect.game.Board;
import com.lanvarex.connect.game.GameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LevelActivityTest {

    @Before
    public void storeLevels() {
        Launch.freshLevels();
    }

    /**
     * The grid of the level screen's page, which the pager keeps beside the page shown.
     */
    private static GridView page(LevelActivity levels, int position) {
        // Each fragment is cast to LevelFragment, so any other fragment in the manager fails here;
        // a page the pager has not created ends in the AssertionError below.
        for (Fragment fragment : levels.getSupportFragmentManager().getFragments()) {
            if (((LevelFragment) fragment).position == position) {
                return fragment.getView().findViewById(R.id.gridView);
            }
        }
        throw new AssertionError("no page " + position);
    }

    private static View cell(GridView grid, int index) {
        // A null convertView makes the adapter build a new view for that index on every call.
        View cell = grid.getAdapter().getView(index, null, grid);
        // The label must show the item's level number, so each cell is checked to belong to the
        // level it is used for.
        assertEquals(String.valueOf(((LevelData) grid.getAdapter().getItem(index)).getLevelNo()),
                ((TextView) cell.findViewById(R.id.txtViewForLevel)).getText().toString());
        return cell;
    }

    private static LevelData item(GridView grid, int index) {
        return (LevelData) grid.getAdapter().getItem(index);
    }

    @Test
    public void singleTraceHasTwoPagesAndOtherModesOne() {
        LevelActivity singleTrace = Launch.levelScreen(1).get();
        assertEquals(2, ((ViewPager) singleTrace.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals(View.VISIBLE, singleTrace.findViewById(R.id.pageSlider).getVisibility());
        // 50 cells a page: page 1 starts at level 51 and its index 49 is level 100.
        assertEquals(50, page(singleTrace, 0).getAdapter().getCount());
        assertEquals(51, item(page(singleTrace, 1), 0).getLevelNo());
        assertEquals(100, item(page(singleTrace, 1), 49).getLevelNo());

        for (int gameType = 5; gameType >= 2; gameType--) {
            LevelActivity other = Launch.levelScreen(gameType).get();
            assertEquals(1, ((ViewPager) other.findViewById(R.id.viewPager)).getAdapter().getCount());
            assertEquals(View.GONE, other.findViewById(R.id.pageSlider).getVisibility());
            // On the only page, index 49 is level 50 and index 0 carries the screen's game type.
            assertEquals(50, item(page(other, 0), 49).getLevelNo());
            assertEquals(gameType, item(page(other, 0), 0).getGameType());
        }
    }

    @Test
    public void onlyAnOpenLevelStartsTheGame() {
        LevelActivity levels = Launch.levelScreen(4).get();
        GridView grid = page(levels, 0);

        // Index 1 is level 2, which is still locked, so this click must start nothing.
        cell(grid, 1).performClick();
        assertNull(Launch.nextStarted(levels));

        cell(grid, 0).performClick();
        Intent game = Launch.nextStarted(levels);
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        // getIntExtra defaults to 0, so a missing extra fails these checks instead of passing.
        assertEquals(1, game.getIntExtra("PASSED_LEVEL", 0));
        assertEquals(4, game.getIntExtra("PASSED_GAME_TYPE", 0));
    }

    @Test
    public void aClearedLevelUpdatesTheCellsOfItsOwnPage() {
        Board board = new Board(1, 1);
        board.trace(board.solution());
        GridView first = page(board.levelScreen.get(), 0), second = page(board.levelScreen.get(), 1);

        // Clearing level 1 gives it 3 stars and unlocks level 2; levels 51 and 52 on the next page
        // stay locked.
        assertEquals(3, item(first, 0).getNoOfStars());
        assertFalse(item(first, 1).getIsLevelLocked());
        assertTrue(item(second, 0).getIsLevelLocked());
        assertTrue(item(second, 1).getIsLevelLocked());

        // Clearing level 51 must change cells of page 1 itself: level 51 shows the three-star
        // background and level 52 the unlocked one.
        board = new Board(1, 51);
        board.trace(board.solution());
        second = page(board.levelScreen.get(), 1);

        assertEquals(R.drawable.level_three_star_bg, shadowOf(cell(second, 0).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.level_unlock_bg, shadowOf(cell(second, 1).getBackground()).getCreatedFromResId());
    }
}
