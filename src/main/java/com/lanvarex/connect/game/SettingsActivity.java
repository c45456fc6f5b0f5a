/*
 * Settings screen: three switches save the sound, vibration and music flags, and the text rows and
 * app rows open help, the share dialog or store pages. The reset row clears the level table on a
 * background thread and rebuilds it with rows for five game types. The rebuild reads the largest
 * of three saved level numbers and turns it into unlocked levels. The optional "game_type" extra
 * read in onCreate decides where the app goes after a reset: the main menu when it is missing or
 * negative, otherwise LevelActivity for that type.
 */
package com.lanvarex.connect.game;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.lanvarex.connect.R;
import com.lanvarex.connect.common.BaseActivity;
import com.lanvarex.connect.common.CommonConstants;
import com.lanvarex.connect.common.CommonConstants.GameType;
import com.lanvarex.connect.common.CommonUtils;
import com.lanvarex.connect.common.DatabaseHelper;
import com.lanvarex.connect.level.LevelActivity;
import com.lanvarex.connect.level.LevelData;
import com.lanvarex.connect.level.LevelManager;
import com.lanvarex.connect.util.SharedData;
import com.lanvarex.connect.util.SharedPrefUtils;

import java.util.ArrayList;
import java.util.List;

public class SettingsActivity extends BaseActivity implements View.OnClickListener {

    private SwitchCompat switchSound, switchVibration, switchMusic;
    TextView txtViewForHowToPlay, txtViewForShareFeedback, txtViewForShareApp, txtViewForResetGame;
    LinearLayout linearLayoutForNetworkManager, linearLayoutForConnectDots, linearLayoutForFun2Learn,
                 linearLayoutForFun2Math, linearLayoutForFun2Color, linearLayoutForColorDots;

    /**
     * A reused buffer that createAndInsertLevels clears and refills once per game type, and only
     * on the reset thread.
     */
    private List<LevelData> levelDataList = new ArrayList<>();

    /**
     * -1 means no game type was given, as when MainActivity opens this screen with null extras;
     * reset then returns to the main menu.
     */
    private int gameType = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreenMode();

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            // The -1 default also covers an extras bundle that has no "game_type" key.
            gameType = bundle.getInt("game_type", -1);
        }

        initUi();
    }

    @Override
    public void initUi() {
        // The layout must be inflated before the lookups, and addListener needs the three switches
        // to be found first.
        setContentView(R.layout.settings);

        switchSound = findViewById (R.id.switchSound);
        switchVibration = findViewById (R.id.switchVibration);
        switchMusic = findViewById (R.id.switchMusic);

        txtViewForHowToPlay = findViewById(R.id.txtViewForHowToPlay);
        txtViewForShareFeedback = findViewById(R.id.txtViewForShareFeedback);
        txtViewForShareApp = findViewById(R.id.txtViewForShareApp);
        txtViewForResetGame = findViewById(R.id.txtViewForResetGame);

        txtViewForHowToPlay.setText(getHelpDescText());

        linearLayoutForNetworkManager = findViewById(R.id.linearLayoutForNetworkManager);
        linearLayoutForConnectDots = findViewById(R.id.linearLayoutForConnectDots);
        linearLayoutForFun2Learn = findViewById(R.id.linearLayoutForFun2Learn);
        linearLayoutForFun2Math = findViewById(R.id.linearLayoutForFun2Math);
        linearLayoutForFun2Color = findViewById(R.id.linearLayoutForFun2Color);
        linearLayoutForColorDots = findViewById(R.id.linearLayoutForColorDots);

        addListener();

        txtViewForHowToPlay.setOnClickListener(this);
        txtViewForShareFeedback.setOnClickListener(this);
        txtViewForShareApp.setOnClickListener(this);
        txtViewForResetGame.setOnClickListener(this);

        linearLayoutForNetworkManager.setOnClickListener(this);
        linearLayoutForConnectDots.setOnClickListener(this);
        linearLayoutForFun2Learn.setOnClickListener(this);
        linearLayoutForFun2Math.setOnClickListener(this);
        linearLayoutForFun2Color.setOnClickListener(this);
        linearLayoutForColorDots.setOnClickListener(this);
    }

    /**
     * The result is a short preview sentence followed by "View More", which is underlined and
     * coloured over its whole length. The spans on the SpannableString are carried into the
     * builder by append. Tapping anywhere on the text view opens HelpActivity through onClick, not
     * just the "View More" part.
     */
    private CharSequence getHelpDescText() {
        SpannableString viewMoreSS = new SpannableString("View More");
        viewMoreSS.setSpan(new UnderlineSpan(),0,viewMoreSS.length(),0);
        viewMoreSS.setSpan(new ForegroundColorSpan(Color.parseColor("#0097df")), 0,viewMoreSS.length(),0);

        SpannableStringBuilder ssb = new SpannableStringBuilder("Move your finger on the shape to connect dots. Keep connecting...");
        ssb.append(viewMoreSS);

        return ssb;
    }

    // Add Listener
    private void addListener() {

        // Because each listener is attached before setChecked, setChecked runs the listener
        // whenever the saved value differs from the switch's current state, writing that same
        // value back.
        switchSound.setOnCheckedChangeListener( (compoundButton, b) -> {
            SharedPrefUtils.setSoundStatus(this, b);
        });
        switchSound.setChecked(SharedPrefUtils.getSoundStatus());

        switchVibration.setOnCheckedChangeListener( (compoundButton, b) -> {
            SharedPrefUtils.setVibrationStatus(this, b);
        });
        switchVibration.setChecked(SharedPrefUtils.getVibrationStatus());

        switchMusic.setOnCheckedChangeListener( (compoundButton, b) -> {
            SharedPrefUtils.setMusicStatus(this, b);
        });
        switchMusic.setChecked(SharedPrefUtils.getMusicStatus());
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.linearLayoutForNetworkManager:
                // Each of the six app rows hands its own package constant from
                // CommonConstants.MoreApps to openPlayStore.
                CommonUtils.openPlayStore(this, CommonConstants.MoreApps.NETWORK_MANAGER);
                break;

            case R.id.linearLayoutForConnectDots:
                CommonUtils.openPlayStore(this, CommonConstants.MoreApps.CONNECT_DOTS);
                break;

            case R.id.linearLayoutForFun2Learn:
                CommonUtils.openPlayStore(this, CommonConstants.MoreApps.FUN2LEARN);
                break;

            case R.id.linearLayoutForFun2Math:
                CommonUtils.openPlayStore(this, CommonConstants.MoreApps.FUN2MATH);
                break;

            case R.id.linearLayoutForFun2Color:
                CommonUtils.openPlayStore(this, CommonConstants.MoreApps.FUN2COLOR);
                break;

            case R.id.linearLayoutForColorDots:
                CommonUtils.openPlayStore(this, CommonConstants.MoreApps.COLOR_DOTS);
                break;

            case R.id.txtViewForHowToPlay:
                startActivity(HelpActivity.class, null);

                break;

            case R.id.txtViewForResetGame:
                // One reset at a time: a second tap would start a second thread on the same table.
                v.setEnabled(false);
                // The database work runs on a new thread below, so this toast shows at once while
                // the table is rebuilt.
                showCenterToast("Game is reseting ...");

                new Thread( ()-> {
                    // The table is cleared before addLevelsToDb inserts 100 rows for each of the
                    // five game types, so 500 rows are written in total.
                    DatabaseHelper.getHelperInstance().clearTable();
                    addLevelsToDb();

                    // Negative means this screen was opened without a game type, so the app
                    // returns to the main menu.
                    if (gameType < 0) {

                        startActivityClearTask(MainActivity.class, null);
                    } else {
                        // This branch starts no new MainActivity, so the static handle is cleared
                        // instead of being left on the previous menu.
                        MainActivity.mainActivity = null;

                        Bundle bundle = new Bundle();
                        bundle.putInt("game_type", gameType);

                        startActivityClearTask (LevelActivity.class, bundle);
                    }
                }).start();

                break;

            case R.id.txtViewForShareApp:

                CommonUtils.showShareFilteredDialog(this);
                break;

            case R.id.txtViewForShareFeedback:

                // Share Feedback opens this app's own store page, just as Rate Us does in
                // MainActivity.
                CommonUtils.openPlayStore(this, getApplicationContext().getPackageName());
                break;

            default:
                break;
        }
    }

    /**
     * The largest of the three saved level numbers becomes the unlock budget. It is spent 50 at a
     * time on the first three game types, and the rest goes to DOUBLE_TROUBLE. For example, saved
     * values 30, 120 and 80 give 120: SINGLE_TRACE gets 50, DIRECTIONAL_TRACE gets 50,
     * DOUBLE_TRACE gets 20, and DOUBLE_TROUBLE and SWAP_TRACE get 0.
     */
    private void addLevelsToDb() {
        int normalLevelNo = SharedData.get_Normal_Level_Number(this);
        int timerLevelNo = SharedData.get_Timer_Level_Number(this);
        int oneTouchNo = SharedData.get_One_Touch_Level_Number(this);

        if (normalLevelNo <= timerLevelNo) {
            normalLevelNo = timerLevelNo;
        }

        if (normalLevelNo <= oneTouchNo) {
            normalLevelNo = oneTouchNo;
        }

        int startLevel = 1;
        int endLevel = 100;

        // A budget of exactly 50 takes the else branch, which also grants 50 and leaves 0, so both
        // branches agree at the boundary.
        if(normalLevelNo > 50) {
            createAndInsertLevels(GameType.SINGLE_TRACE, startLevel, endLevel, 50);
            normalLevelNo = normalLevelNo - 50;
        } else {
            createAndInsertLevels(GameType.SINGLE_TRACE, startLevel, endLevel, normalLevelNo);
            normalLevelNo = 0;
        }

        if(normalLevelNo > 50) {
            createAndInsertLevels(GameType.DIRECTIONAL_TRACE, startLevel, endLevel, 50);
            normalLevelNo = normalLevelNo - 50;
        } else {
            createAndInsertLevels(GameType.DIRECTIONAL_TRACE, startLevel, endLevel, normalLevelNo);
            normalLevelNo = 0;
        }

        if(normalLevelNo > 50) {
            createAndInsertLevels(GameType.DOUBLE_TRACE, startLevel, endLevel, 50);
            normalLevelNo = normalLevelNo - 50;
        } else {
            createAndInsertLevels(GameType.DOUBLE_TRACE, startLevel, endLevel, normalLevelNo);
            normalLevelNo = 0;
        }

        // Whatever is left goes here without a cap. A saved value of 175 leaves 25 after three
        // rounds of 50, so levels 1 to 25 of DOUBLE_TROUBLE are unlocked.
        createAndInsertLevels(GameType.DOUBLE_TROUBLE, startLevel, endLevel, normalLevelNo);

        // A budget of 0 still leaves level 1 unlocked because of the i != 1 rule in
        // createAndInsertLevels.
        createAndInsertLevels(GameType.SWAP_TRACE, startLevel, endLevel, 0);
    }

    /**
     * Builds the levels from startLevel to endLevel inclusive with zero stars and persists them
     * through a new LevelManager. A level is locked when it is above unlockedLevel, except level
     * 1, which is never locked. With unlockedLevel 20, levels 1 to 20 open and 21 to 100 are
     * locked. With 0, only level 1 opens.
     */
    private void createAndInsertLevels(int gameType, int startLevel, int endLevel, int unlockedLevel) {
        if (levelDataList == null) {
            levelDataList = new ArrayList<>();
        }

        // Clearing makes each call persist only its own game type's 100 levels rather than also
        // re-sending the types built earlier.
        levelDataList.clear();

        for (int i = startLevel; i <= endLevel; i++) {
            LevelData levelData = new LevelData();
            levelData.setGameType(gameType);
            levelData.setLevel(i);

            if (unlockedLevel < i && i != 1) {
                levelData.setLevelLocked(true);
            } else {
                levelData.setLevelLocked(false);
            }

            levelData.setNoOfStars(0);
            levelDataList.add(levelData);
        }
        LevelManager levelManager = new LevelManager();
        levelManager.persistLevelData(levelDataList);
    }

    @Override
    public void onChangeNetworkStatus(final boolean connection) {

    }
}
