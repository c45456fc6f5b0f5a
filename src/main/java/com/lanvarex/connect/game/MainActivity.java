/*
 * Main menu hub: onCreate stores this instance in a static field, goes full screen and registers
 * this activity as the click listener of every menu view. onClick tells the views apart by id and
 * either starts another screen or calls a CommonUtils helper. Background music is started in
 * onResume and paused in onPause. A network status change toggles the Remove Ads and Rate Us
 * buttons. The back key also finishes the splash and level screens held in their own static
 * fields.
 */
package com.lanvarex.connect.game;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.lanvarex.connect.R;
import com.lanvarex.connect.common.BaseActivity;
import com.lanvarex.connect.common.CommonConstants.GameType;
import com.lanvarex.connect.common.CommonUtils;
import com.lanvarex.connect.level.LevelActivity;
import com.lanvarex.connect.splash.SplashActivity;
import com.lanvarex.connect.util.SharedPrefUtils;
import com.lanvarex.connect.util.SoundUtils;

/**
 * Main menu. Each trace button opens LevelActivity with a "game_type" extra from 1 to 5. The other
 * buttons open help, settings, this app's store page, the store page of the maker's other apps or
 * the share dialog.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static handle to the live menu instance. SettingsActivity sets it to null before restarting
     * into a level list.
     */
    public static MainActivity mainActivity;

    ImageView btnHelp, btnSettings, btnShare, btnRateUs, btnMoreApps, btnRemoveAds;
    Button btnSingleTrace, btnDirectionalTrace, btnDoubleTrace, btnDoubleTrouble, btnSwapTrace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is assigned on every creation, so a recreated menu replaces the earlier reference
        // before any view is set up.
        mainActivity = this;
        setFullScreenMode();
        initUi();
    }

    @Override
    public void initUi() {
        // The layout must be inflated before the lookups below, otherwise findViewById returns
        // null and the setOnClickListener calls throw.
        setContentView(R.layout.main_menu);
        btnHelp = findViewById(R.id.btnHelp);
        btnRemoveAds = findViewById(R.id.btnRemoveAds);
        btnShare = findViewById(R.id.btnShare);
        btnSettings = findViewById(R.id.btnSettings);
        btnRateUs = findViewById(R.id.btnRateUs);
        btnMoreApps = findViewById(R.id.btnMoreApps);

        btnSingleTrace = findViewById(R.id.btnSingleTrace);
        btnDirectionalTrace = findViewById(R.id.btnDirectionalTrace);
        btnDoubleTrace = findViewById(R.id.btnDoubleTrace);
        btnDoubleTrouble = findViewById(R.id.btnDoubleTrouble);
        btnSwapTrace = findViewById(R.id.btnSwapTrace);

        // All eleven views share this activity as their listener, so adding a button means adding
        // both a registration here and a matching id case in onClick.
        btnSingleTrace.setOnClickListener(this);
        btnDirectionalTrace.setOnClickListener(this);
        btnDoubleTrace.setOnClickListener(this);
        btnDoubleTrouble.setOnClickListener(this);
        btnSwapTrace.setOnClickListener(this);

        btnHelp.setOnClickListener(this);
        btnRemoveAds.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        btnSettings.setOnClickListener(this);
        btnRateUs.setOnClickListener(this);
        btnMoreApps.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // This stays null unless a trace case builds an intent; help and settings use the
        // inherited two-argument startActivity with null extras instead.
        Intent intent = null;

        switch (v.getId()) {

            case R.id.btnHelp:
                startActivity(HelpActivity.class, null);

                break;

            case R.id.btnSettings:

                startActivity(SettingsActivity.class, null);

                break;

            case R.id.btnRateUs:

                // Rate Us passes this app's own package name, so it opens this app's store page
                // rather than another app's.
                CommonUtils.openPlayStore(this, getApplicationContext().getPackageName());
                break;

            case R.id.btnShare:

                CommonUtils.showShareFilteredDialog(this);
                break;

            case R.id.btnMoreApps:

                CommonUtils.openPlayStoreForMoreApps(this);
                break;

            case R.id.btnSingleTrace:

                intent = new Intent(this, LevelActivity.class);
                // "game_type" is the same key SettingsActivity passes to LevelActivity.
                intent.putExtra("game_type", GameType.SINGLE_TRACE);
                startActivity(intent);

                break;

            case R.id.btnDirectionalTrace:

                intent = new Intent(this, LevelActivity.class);
                intent.putExtra("game_type", GameType.DIRECTIONAL_TRACE);
                startActivity(intent);

                break;

            case R.id.btnDoubleTrace:

                intent = new Intent(this, LevelActivity.class);
                intent.putExtra("game_type", GameType.DOUBLE_TRACE);
                startActivity(intent);

                break;

            case R.id.btnDoubleTrouble:

                intent = new Intent(this, LevelActivity.class);
                intent.putExtra("game_type", GameType.DOUBLE_TROUBLE);
                startActivity(intent);

                break;

            case R.id.btnSwapTrace:

                intent = new Intent(this, LevelActivity.class);
                intent.putExtra("game_type", GameType.SWAP_TRACE);
                startActivity(intent);

                break;

            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        // Paired with pauseBgMusicGame in onPause, so leaving the menu for another screen pauses
        // the music and coming back resumes it.
        SoundUtils.playBgMusicGame();
        super.onResume();
    }

    @Override
    protected void onPause() {
        SoundUtils.pauseBgMusicGame();
        super.onPause();
    }

    @Override
    public void onChangeNetworkStatus(boolean connection) {
        manageViews(connection);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back, the splash and level screens referenced by static fields are finished first,
        // and the key is still passed to super.onKeyDown afterwards; any other key goes straight
        // to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Either screen may be gone already, so each field is checked, and it is nulled after
            // finish so a later back press does not finish it a second time.
            if (SplashActivity.splashActivity != null) {
                SplashActivity.splashActivity.finish();
                SplashActivity.splashActivity = null;
            }

            if (LevelActivity.levelActivity != null) {
                LevelActivity.levelActivity.finish();
                LevelActivity.levelActivity = null;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * The stored ads-removed flag decides first: if it is set, Remove Ads is hidden and Rate Us is
     * shown. If it is not set, both branches below show Remove Ads and hide Rate Us, whether the
     * network is connected or not.
     */
    private void manageViews(boolean connection) {
        if (SharedPrefUtils.getHasRemovedAds(this)) {
            btnRemoveAds.setVisibility(View.GONE);
            btnRateUs.setVisibility(View.VISIBLE);
        } else if (connection) {
            btnRemoveAds.setVisibility(View.VISIBLE);
            btnRateUs.setVisibility(View.GONE);
        } else {
            btnRemoveAds.setVisibility(View.VISIBLE);
            btnRateUs.setVisibility(View.GONE);
        }
    }
}
