/*
 * Checks LevelManager against a table emptied before each test. persistLevelData stores only rows
 * whose game type and level number are not already there. updateLevel rewrites the matching row
 * and creates none. getLevelsData returns one game type's rows in the order they were stored, and
 * getLevel gives null where no row matches.
 */
package com.lanvarex.connect.level;

import com.lanvarex.connect.common.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/**
 * The rules the level jobs rest on, through LevelManager and the app's database.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelManagerTest {

    private final LevelManager levelManager = new LevelManager();

    @Before
    public void emptyTable() {
        // Clearing first keeps rows from other tests out of the lists and out of countOf.
        DatabaseHelper.getHelperInstance().clearTable();
    }

    private static LevelData level(int gameType, int levelNo, boolean locked, int stars) {
        LevelData levelData = new LevelData();
        levelData.setGameType(gameType);
        levelData.setLevel(levelNo);
        levelData.setLevelLocked(locked);
        levelData.setNoOfStars(stars);
        return levelData;
    }

    private List<Integer> levelNumbers(int gameType) {
        Integer[] numbers = levelManager.getLevelsData(gameType).stream().map(LevelData::getLevelNo).toArray(Integer[]::new);
        return Arrays.asList(numbers);
    }

    @Test
    public void persistAddsOnlyMissingLevelsAndKeepsStoredProgress() {
        // Level (1,2) is stored locked, then updated to unlocked with 3 stars before the second
        // persist.
        levelManager.persistLevelData(Arrays.asList(level(1, 1, false, 0), level(1, 2, true, 0)));
        levelManager.updateLevel(level(1, 2, false, 3));

        // This list repeats (1,2) in its locked, starless form; that row exists, so it is skipped.
        // (1,3) and (2,2) are added, since level 2 under game type 2 is a different row.
        levelManager.persistLevelData(Arrays.asList(level(1, 2, true, 0), level(1, 3, true, 0), level(2, 2, true, 0)));

        assertEquals(Arrays.asList(1, 2, 3), levelNumbers(1));
        assertEquals(Arrays.asList(2), levelNumbers(2));
        LevelData second = levelManager.getLevel(1, 2);
        assertEquals(3, second.getNoOfStars());
        assertFalse(second.getIsLevelLocked());
    }

    @Test
    public void updateChangesOnlyTheMatchingLevelAndInsertsNothing() throws Exception {
        levelManager.persistLevelData(Arrays.asList(level(3, 1, false, 0), level(3, 2, true, 0)));
        LevelData cleared = level(3, 1, false, 2);
        cleared.setTimeTakenToClearLevel(9);

        levelManager.updateLevel(cleared);
        // No row exists for game type 4, level 7, so this update must change nothing and, per
        // countOf, add nothing.
        levelManager.updateLevel(level(4, 7, false, 3));

        LevelData stored = levelManager.getLevel(3, 1);
        assertEquals(2, stored.getNoOfStars());
        assertEquals(9, stored.getTimeTakenToClearLevel());
        assertEquals(0, levelManager.getLevel(3, 2).getNoOfStars());
        assertEquals(2, DatabaseHelper.getHelperInstance().getGameLevelDao().countOf());
    }

    @Test
    public void queriesReturnOneModesRowsInIdOrderAndTheExactLevel() {
        levelManager.persistLevelData(Arrays.asList(level(2, 5, true, 0), level(1, 1, false, 0), level(2, 3, true, 0)));

        // Rows come back in storage order, 5 before 3, not sorted by level number.
        assertEquals(Arrays.asList(5, 3), levelNumbers(2));
        assertEquals(3, levelManager.getLevel(2, 3).getLevelNo());
        assertNull(levelManager.getLevel(2, 4));
        // Game type 1 holds only level 1 here, so level 3 is absent.
        assertNull(levelManager.getLevel(1, 3));
    }
}
