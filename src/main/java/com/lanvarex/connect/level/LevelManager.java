/*
 * Reads and writes level rows through the DAO from the DatabaseHelper singleton, with each row
 * matched on its "GameType" and "Level" columns. persistLevelData adds rows that don't exist yet,
 * updateLevel overwrites the oldest matching row, and the two getters read rows back by game type
 * or by game type and level. All four methods print SQL failures and go on without throwing, so
 * callers see a skipped write or a null result.
 */
package com.lanvarex.connect.level;

import androidx.annotation.Nullable;

import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.lanvarex.connect.common.DatabaseHelper;

import java.sql.SQLException;
import java.util.List;

public class LevelManager {

    public void persistLevelData(List<LevelData> levelDataList) {
        try {
            // callBatchTasks runs the whole loop as one batch, so the checks and inserts happen
            // together rather than as separate database calls.
            DatabaseHelper.getHelperInstance().getGameLevelDao().callBatchTasks(() -> {
                for (LevelData levelData : levelDataList) {
                    QueryBuilder<LevelData, Long> statusQueryBuilder = DatabaseHelper.getHelperInstance().getGameLevelDao().queryBuilder();
                    statusQueryBuilder.orderBy("id", true);
                    statusQueryBuilder.limit(1);
                    Where<LevelData, Long> statusWhere = statusQueryBuilder.where();
                    statusWhere.eq("GameType", levelData.getGameType())
                            .and()
                            .eq("Level", levelData.getLevelNo());
                    List<LevelData> storedLevels = statusQueryBuilder.query();
                    // A level is inserted only if no row for its game type and level number
                    // exists, so calling this twice with the same list adds no rows the second
                    // time.
                    if (storedLevels == null || storedLevels.size() == 0) {
                        DatabaseHelper.getHelperInstance().getGameLevelDao().create(levelData);
                    }
                }
                return null;
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateLevel(LevelData levelData) {
        try {
            QueryBuilder<LevelData, Long> statusQueryBuilder = DatabaseHelper.getHelperInstance().getGameLevelDao().queryBuilder();
            // When there are duplicate rows, sorting by id and taking one row means the lowest id
            // gets the update and the rest stay as they were.
            statusQueryBuilder.orderBy("id", true);
            statusQueryBuilder.limit(1);
            Where<LevelData, Long> statusWhere = statusQueryBuilder.where();
            statusWhere.eq("GameType", levelData.getGameType())
                    .and()
                    .eq("Level", levelData.getLevelNo());
            List<LevelData> levelDataList = statusQueryBuilder.query();
            // If no row matches, nothing is written; this method never inserts.
            if (levelDataList != null && levelDataList.size() > 0) {
                LevelData storedLevelData = levelDataList.get(0);
                // The game type and level number copied here are the values the query matched on,
                // so only the lock state, star count and clear time really change.
                storedLevelData.setGameType(levelData.getGameType());
                storedLevelData.setLevel(levelData.getLevelNo());
                storedLevelData.setLevelLocked(levelData.getIsLevelLocked());
                storedLevelData.setNoOfStars(levelData.getNoOfStars());
                storedLevelData.setTimeTakenToClearLevel(levelData.getTimeTakenToClearLevel());
                DatabaseHelper.getHelperInstance().getGameLevelDao().update(storedLevelData);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Nullable
    public List<LevelData> getLevelsData(int gameType) {
        try {
            QueryBuilder<LevelData, Long> statusQueryBuilder = DatabaseHelper.getHelperInstance().getGameLevelDao().queryBuilder();
            // Rows come back in ascending id order; LevelActivity splits this list into pages by
            // index, so the lowest id becomes the first level on page 0.
            statusQueryBuilder.orderBy("id", true);
            Where<LevelData, Long> statusWhere = statusQueryBuilder.where();
            statusWhere.eq("GameType", gameType);
            return statusQueryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the row for exactly this level. There is no ordering, so with duplicate rows the
     * database decides which one comes first. The result is null when no row
     * matches or the query fails.
     */
    @Nullable
    public LevelData getLevel(int gameType, int level) {
        try {
            QueryBuilder<LevelData, Long> statusQueryBuilder = DatabaseHelper.getHelperInstance().getGameLevelDao().queryBuilder();
            Where<LevelData, Long> statusWhere = statusQueryBuilder.where();
            statusWhere.eq("GameType", gameType)
                    .and()
                    .eq("Level", level);
            List<LevelData> levelDataList = statusQueryBuilder.query();
            if (levelDataList != null && levelDataList.size() > 0) {
                return levelDataList.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }


}
