/*
 * Maps one row of the LevelData table through ORMLite annotations: each annotated field is one
 * column, read and written by the DAO that DatabaseHelper hands out. The id is filled in by the
 * database when the row is created.
 */
package com.lanvarex.connect.level;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * One stored level of one game type, with its lock state, its stars and the seconds it took.
 */
@DatabaseTable(tableName = "LevelData")
public class LevelData implements Serializable {

    /**
     * No method here reads or sets the id. ORMLite writes it into the field once the row is
     * created.
     */
    @DatabaseField(columnName = "id", generatedId = true)
    private long id;

    @DatabaseField(columnName = "GameType")
    private int gameType;

    @DatabaseField(columnName = "Level")
    private int level;

    @DatabaseField(columnName = "IsLevelLocked")
    private boolean isLevelLocked;

    @DatabaseField(columnName = "NoOfStars")
    private int noOfStars;

    @DatabaseField(columnName = "TimeTakenToClearLevel")
    private int timeTakenToClearLevel;

    public int getGameType() {
        return gameType;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    /**
     * Reads the Level column. It is named getLevelNo, while its setter is setLevel.
     */
    public int getLevelNo() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Paired with setLevelLocked, not with a setter named after the getter.
     */
    public boolean getIsLevelLocked() {
        return isLevelLocked;
    }

    public void setLevelLocked(boolean levelLocked) {
        isLevelLocked = levelLocked;
    }

    public int getNoOfStars() {
        return noOfStars;
    }

    public void setNoOfStars(int noOfStars) {
        this.noOfStars = noOfStars;
    }

    public int getTimeTakenToClearLevel() {
        return timeTakenToClearLevel;
    }

    public void setTimeTakenToClearLevel(int timeTakenToClearLevel) {
        this.timeTakenToClearLevel = timeTakenToClearLevel;
    }
}
