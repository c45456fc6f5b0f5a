/*
 * Runs the launch screen. onCreate shows a layout, records this instance in a static field, clears
 * the static instances of the level and main screens, colours the status bar, starts loading
 * sounds and writes level rows for five game types. Only after all the level writes return does it
 * start a two-second timer, and when that timer finishes it opens MainActivity and closes this
 * activity. The AndEngine scene callbacks are empty, and the back key is ignored while the screen
 * waits.
 */
package com.lanvarex.connect.splash;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.lanvarex.connect.R;
import com.lanvarex.connect.common.CommonConstants.GameType;
import com.lanvarex.connect.common.EngineUtilits;
import com.lanvarex.connect.game.MainActivity;
import com.lanvarex.connect.level.LevelActivity;
import com.lanvarex.connect.level.LevelData;
import com.lanvarex.connect.level.LevelManager;
import com.lanvarex.connect.util.SoundUtils;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

public class SplashActivity extends BaseGameActivity {
    /**
     * Static handle to the running splash instance, set in onCreate and never cleared in this
     * class.
     */
    public static SplashActivity splashActivity;

    private CountDownTimer countDownTimer;

    /**
     * Reused by every createAndInsertLevels call, and each call clears it first, so it holds one
     * game type's levels at a time.
     */
    private List<LevelData> levelDataList = new ArrayList<>();

    @Override
    protected void onCreate(final Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);

        setContentView(R.layout.activity_splash);

        splashActivity = this;

        //resetting main and levels screen instance
        LevelActivity.levelActivity = null;
        MainActivity.mainActivity = null;

        setStatusBarColor();

        SoundUtils.loadSoundsAndMusicInAdvance(this);
        // Runs on the main thread before the timer exists, so the two seconds count from the
        // moment all five game types have been written.
        addLevelsToDb();
    }

    private void addLevelsToDb() {
        // levels 1..100 for each of the five game types
        createAndInsertLevels(GameType.SINGLE_TRACE, 1, 100);
        createAndInsertLevels(GameType.DIRECTIONAL_TRACE, 1, 100);
        createAndInsertLevels(GameType.DOUBLE_TRACE, 1, 100);
        createAndInsertLevels(GameType.DOUBLE_TROUBLE, 1, 100);
        createAndInsertLevels(GameType.SWAP_TRACE, 1, 100);

        startTimer();
    }

    /**
     * Builds levels fromLevel..toLevel inclusive for one game type and hands them to LevelManager
     * in a single batch. For 1..100 that is 100 entries, so the five calls produce 500 in total.
     */
    private void createAndInsertLevels(int gameType, int fromLevel, int toLevel) {
        if (levelDataList == null) {
            levelDataList = new ArrayList<>();
        }

        // Clearing keeps the previous game type's levels out of this batch; without it the fifth
        // call would pass 500 entries.
        levelDataList.clear();

        for (int number = fromLevel; number <= toLevel; number++) {
            LevelData level = new LevelData();
            level.setGameType(gameType);
            level.setLevel(number);
            // With fromLevel 1, number 1 gives locked false and 2..100 give true; if fromLevel
            // were above 1, every level in the batch would start locked.
            level.setLevelLocked(number != 1);
            level.setNoOfStars(0);

            levelDataList.add(level);
        }

        //persisting level data, to database
        LevelManager levelManager = new LevelManager();

        levelManager.persistLevelData(levelDataList);
    }

    public void setStatusBarColor() {

        int color = ContextCompat.getColor(this, R.color.colorPrimary);

        Window window = this.getWindow();
        // Window.setStatusBarColor only takes effect when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set
        // and FLAG_TRANSLUCENT_STATUS is clear, so both flags are adjusted before the colour is
        // applied.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // setStatusBarColor exists only from API 21, so older devices keep their default status
        // bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(color);
        }
    }

    @Override
    public EngineOptions onCreateEngineOptions() {
        return EngineUtilits.loadEngineForLandscapeOrientation(this);
    }

    /**
     * None of the three engine overrides calls its callback, so the screen shows only the layout
     * set in onCreate.
     */
    @Override
    public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {

    }

    @Override
    public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {

    }

    @Override
    public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {

    }

    /**
     * Empty and without a call to super, so pressing back does nothing and the user waits for the
     * timer.
     */
    @Override
    public void onBackPressed() {

    }


    private void startTimer() {
        // 2000 ms in total with 1000 ms ticks; onTick is empty, so only onFinish has an effect.
        countDownTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                startScreen();
            }
        }.start();
    }

    private void cancelTimer() {
        countDownTimer.cancel();
    }

    public void startScreen() {
        // If startScreen is called before the timer ends, cancelling first stops the pending
        // onFinish from opening MainActivity a second time; when called from onFinish itself, the
        // cancel has no effect.
        cancelTimer();
        startActivity(new Intent(this, MainActivity.class));
        // finish removes the splash from the back stack, so pressing back in MainActivity does not
        // return here.
        finish();
    }

}
