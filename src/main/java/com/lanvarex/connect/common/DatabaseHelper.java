package com.lanvarex.connect.common;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.lanvarex.connect.level.LevelData;

import java.sql.SQLException;

/**
 * The app's one database, holding the level table. One instance serves the whole app; it is
 * opened over the application context, so ApplicationInstance must have been created first.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "connect.db";
    private static final int DATABASE_VERSION = 1;

    private static DatabaseHelper helperInstance;

    private Dao<LevelData, Long> gameLevelDao;

    private DatabaseHelper() {
        super(ApplicationInstance.getInstance().getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized DatabaseHelper getHelperInstance() {
        if (helperInstance == null) {
            helperInstance = new DatabaseHelper();
        }
        return helperInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, LevelData.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }

    public Dao<LevelData, Long> getGameLevelDao() throws SQLException {
        if (gameLevelDao == null) {
            gameLevelDao = getDao(LevelData.class);
        }
        return gameLevelDao;
    }

    /**
     * Empties the level table; the settings screen's reset then stores the levels again.
     */
    public void clearTable() {
        try {
            TableUtils.clearTable(getConnectionSource(), LevelData.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
