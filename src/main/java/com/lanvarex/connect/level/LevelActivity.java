/*
 * Builds the level selection screen for one game type, passed in the launching intent's
 * "game_type" extra. onCreate loads the circle bitmaps, sets the title and picks one or two pages,
 * then setUpTabs hands a PagerAdapter to the ViewPager. The adapter builds a LevelFragment for
 * each page with that page's slice of the stored levels. The page titles and bitmaps live in
 * static fields, so they hold whatever the most recent onCreate stored. Background music plays
 * while the screen is resumed and pauses with it.
 */
package com.lanvarex.connect.level;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bhargavms.podslider.PodSlider;
import com.lanvarex.connect.R;
import com.lanvarex.connect.common.BaseActivity;
import com.lanvarex.connect.common.CommonConstants.GameType;
import com.lanvarex.connect.game.MainActivity;
import com.lanvarex.connect.util.SoundUtils;

import java.util.ArrayList;
import java.util.List;

public class LevelActivity extends BaseActivity {

    private TextView txtViewGameTitle;
    private int gameType;
    private Typeface typeface;
    /**
     * Half the unselected circle's height and width in pixels, filled in onCreate from the decoded
     * bitmap.
     */
    public static float vertexHeight;
    public static float vertexWidth;
    /**
     * Both circle bitmaps are decoded once per onCreate and stay reachable through these static
     * fields after the screen is gone.
     */
    public static Bitmap selected_circle;
    public static Bitmap unselected_circle;
    /**
     * Points to the most recently created instance; onCreate overwrites it before anything else
     * can fail.
     */
    public static LevelActivity levelActivity;
    /**
     * The adapter's page count and page titles come from this array, so its length is the number
     * of pages; onCreate switches it between the one- and two-page arrays.
     */
    public static String TITLES[] = {"1"};
    String ONE_PAGE_TITLES[] = {"1"};
    String TWO_PAGE_TITLES[] = {"1", "2"};
    private PodSlider pagerSlider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreenMode();
        levelActivity = this;
        Bundle extras = getIntent().getExtras();
        // Without extras the method returns before setContentView, so the screen gets no layout,
        // title or pager.
        if (extras == null) {
            return;
        }
        gameType = extras.getInt("game_type", GameType.SINGLE_TRACE);
        setContentView(R.layout.activity_level_selection);
        // The font file name must match an asset exactly, spaces included; if it is missing, the
        // asset lookup fails and onCreate stops here.
        typeface = Typeface.createFromAsset(getAssets(), "Africaans SF.ttf");
        txtViewGameTitle = findViewById(R.id.txtViewGameTitle);
        txtViewGameTitle.setTypeface(typeface);
        pagerSlider = findViewById(R.id.pageSlider);
        unselected_circle = BitmapFactory.decodeResource(getResources(), R.drawable.unselected_circle);
        selected_circle = BitmapFactory.decodeResource(getResources(), R.drawable.selected_circle);
        // getWidth() / 2 is integer division done before the float widening, so odd sizes round
        // down: a width of 81 gives 40.0, not 40.5.
        vertexWidth = unselected_circle.getWidth() / 2;
        vertexHeight = unselected_circle.getHeight() / 2;

        // Type 1 has two pages of levels and the other types one. An unknown type sets no title
        // text and keeps the pages of the last launch.
        switch (gameType) {
            case GameType.SINGLE_TRACE:
                txtViewGameTitle.setText("Single Trace");
                pagerSlider.setVisibility(View.VISIBLE);
                TITLES = TWO_PAGE_TITLES;
                break;
            case GameType.DIRECTIONAL_TRACE:
                txtViewGameTitle.setText("Directional Trace");
                TITLES = ONE_PAGE_TITLES;
                pagerSlider.setVisibility(View.GONE);
                break;
            case GameType.DOUBLE_TRACE:
                txtViewGameTitle.setText("Double Trace");
                TITLES = ONE_PAGE_TITLES;
                pagerSlider.setVisibility(View.GONE);
                break;
            case GameType.DOUBLE_TROUBLE:
                txtViewGameTitle.setText("Double Trouble");
                TITLES = ONE_PAGE_TITLES;
                pagerSlider.setVisibility(View.GONE);
                break;
            case GameType.SWAP_TRACE:
                txtViewGameTitle.setText("Swap Trace");
                TITLES = ONE_PAGE_TITLES;
                pagerSlider.setVisibility(View.GONE);
                break;
        }

        // Pages are set up only after the switch, because the adapter's getCount reads TITLES and
        // must see this launch's page count.
        setStatusBarColor();
        setUpTabs();
    }

    /**
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS has to be set and FLAG_TRANSLUCENT_STATUS cleared for the
     * window to paint the status bar in the given color; setStatusBarColor itself needs API 21.
     */
    public void setStatusBarColor() {
        int color = ContextCompat.getColor(this, R.color.colorPrimary);
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(color);
        }
    }

    @Override
    public void initUi() {

    }

    @Override
    public void onChangeNetworkStatus(boolean isConnected) {

    }

    /**
     * A FragmentStatePagerAdapter may drop pages that are off screen and ask getItem again later,
     * so each call must be able to rebuild its page from the database.
     */
    private class PagerAdapter extends FragmentStatePagerAdapter {

        PagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // The position is both the page index and the key to the 50-level slice, so page 1
            // gets levels 50–99.
            List<LevelData> levelDataList = getLevelData(position);
            return LevelFragment.newInstance(position, gameType, levelDataList);
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }
    }

    /**
     * The adapter is set before the slider is linked to the pager, so the slider sees the pager's
     * pages; the pager then opens on the first page.
     */
    private void setUpTabs() {
        ViewPager viewPager = findViewById(R.id.viewPager);
        PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        pagerSlider.setUpWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    // Each page shows 50 levels: page 0 holds levels 0-49, page 1 holds 50-99
    private List<LevelData> getLevelData(int position) {
        // Each call queries every stored level of the game type and copies just one page's worth
        // into a new list, which LevelFragment later writes to when levels are cleared.
        List<LevelData> levelDataList = new ArrayList<>();
        LevelManager levelManager = new LevelManager();
        List<LevelData> levelList = levelManager.getLevelsData(gameType);

        switch (position) {
            case 0: {
                // Indexes come from the stored list's id order, so the list must hold at least 50
                // rows for page 0 and 100 for page 1.
                for (int i = 0; i < 50; i++) {
                    levelDataList.add(levelList.get(i));
                }
                break;
            }
            case 1: {
                for (int i = 50; i < 100; i++) {
                    levelDataList.add(levelList.get(i));
                }
                break;
            }
        }
        return levelDataList;
    }

    @Override
    protected void onResume() {
        // Music starts before super.onResume, and onPause pauses it the same way, so it plays only
        // while this screen is in front.
        SoundUtils.playBgMusicGame();
        super.onResume();
    }

    @Override
    protected void onPause() {
        SoundUtils.pauseBgMusicGame();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // When MainActivity.mainActivity is null, MainActivity is started before the default back
        // handling finishes this screen.
        if (MainActivity.mainActivity == null) {
            startActivity(new Intent(LevelActivity.this, MainActivity.class));
        }
        super.onBackPressed();
    }
}
