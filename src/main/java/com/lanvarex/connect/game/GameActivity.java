/*
 * Runs one puzzle level in which the player traces every connection of a dot-and-line figure with
 * a finger, then scores and saves the result. onCreate reads the level and game type from the
 * intent. Once the layout has a size, handleLevelMenu has ResourceManager load that level's static
 * arrays, and createLevel copies the mutable ones into this activity. DemoView draws from those
 * arrays and turns touches into traced segments by lowering counts in noOfAvailablePath. When no
 * count of 1 or 2 remains, it shows a result dialog that saves a star rating through LevelManager.
 * One Timer counts elapsed seconds for that rating, and a second Timer reveals the earned stars
 * one by one.
 */
package com.lanvarex.connect.game;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easyandroidanimations.library.AnimationListener;
import com.easyandroidanimations.library.ExplodeAnimation;
import com.lanvarex.connect.R;
import com.lanvarex.connect.common.BaseActivity;
import com.lanvarex.connect.common.CommonConstants;
import com.lanvarex.connect.common.CommonConstants.GameType;
import com.lanvarex.connect.common.CommonUtils;
import com.lanvarex.connect.common.RandomNumberGeneratorUtils;
import com.lanvarex.connect.level.LevelActivity;
import com.lanvarex.connect.level.LevelData;
import com.lanvarex.connect.level.LevelManager;
import com.lanvarex.connect.resources.DirectionalTraceResource;
import com.lanvarex.connect.resources.DoubleTraceResource;
import com.lanvarex.connect.resources.DoubleTroubleResource;
import com.lanvarex.connect.resources.ResourceManager;
import com.lanvarex.connect.resources.SingleTraceResource;
import com.lanvarex.connect.resources.SwapTraceResource;
import com.lanvarex.connect.util.SoundUtils;

import java.util.ArrayList;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import me.grantland.widget.AutofitTextView;

/**
 * The outer activity's fields are shared by the inner DemoView and by two TimerTask subclasses.
 * Those tasks run on Timer threads and post their view changes back to the UI thread through
 * txtViewForTime.
 */
public class GameActivity extends BaseActivity {

    /**
     * Current level number. It is written from the intent and again when the Next button advances,
     * and being static it outlives any one activity instance.
     */
    public static int selectedLevel;

    /**
     * A GameType constant. It chooses which ResourceManager data is loaded, whether arrows and
     * swap vertices apply, and which star table scores the level.
     */
    private int selectedGameType;

    /**
     * Per-line working copies made in createLevel and restored by reset. A line_color of 0 is
     * drawn brown and is marked traced when matched. A line_color of 1 is drawn red and drops to 0
     * on its first match, so it needs a second pass. A line_arrow of 1 puts an arrow bitmap at the
     * line's midpoint.
     */
    private int[] line_color, line_arrow;
    /**
     * tx and ty hold the latest touch point and start at -100, left of and above every vertex hit
     * box, so nothing is picked before the first touch. tempX and tempY anchor the rubber-band
     * line drawn to the finger. startX through endY hold the ends of the segment just traced,
     * which onDraw compares against the line arrays.
     */
    private float tx = -100, ty = -100, tempX, tempY, moveX, moveY,
            startX, startY, endX, endY;
    /**
     * isEndPoint turns true once a starting vertex is chosen and switches onDraw from picking a
     * start to tracing edges. isGameComplete stops touch redraws and the rubber-band line after
     * the final trace.
     */
    private boolean isEndPoint, isGameComplete;

    /**
     * In SWAP_TRACE these two vertex indices act as a jump: reaching either one continues the
     * trace from the other.
     */
    private int swap_vertex1, swap_vertex2;
    /**
     * Index of the vertex the trace currently stands on. The next vertex touched must have a
     * nonzero entry in noOfAvailablePath[tempVertex].
     */
    private int tempVertex;
    /**
     * Square matrix of traces left between vertex pairs, read from row tempVertex to column i. A
     * trace lowers 2 to 1 and 1 to 0, and 0 means that direction cannot be traced now.
     */
    private int[][] noOfAvailablePath;
    /**
     * vertex_boolean marks visited vertices, which are drawn with the selected bitmap.
     * line_boolean marks fully traced lines, which are redrawn dark brown.
     */
    private boolean[] vertex_boolean, line_boolean;

    /**
     * Taken by reference from ResourceManager and never changed here. Vertex entries are the
     * top-left corners where circle bitmaps are drawn, and line entries are the two endpoints of
     * each line.
     */
    private float[] vertex_xaxis, vertex_yaxis, line_xaxis1, line_xaxis2, line_yaxis1, line_yaxis2;
    /**
     * One Paint is shared by every draw call, so each block sets colour and style before drawing.
     */
    private Paint paint;
    private RelativeLayout relativeLayout;
    private Bitmap unselected_circle, selected_circle, swap_circle, arrow;
    /**
     * Rebuilt for each arrow drawn; only its rotation is used.
     */
    private Matrix matrix;
    private TextView txtViewForTime;
    private ImageView startOneTop,startTwoTop,startThreeTop,startFourTop,startFiveTop;
    /**
     * timer ticks the seconds counter, and starAnimationTimer steps through the result dialog's
     * stars. Each is null while stopped, and the start methods use that as their guard.
     */
    private Timer timer, starAnimationTimer;

    private AutofitTextView txtViewForLevelNo;

    /**
     * Size of the game area in pixels. It is set after the layout is measured and before the level
     * data is loaded.
     */
    public static float width, height;
    /**
     * counter is the elapsed seconds used for the star rating. refreshCounter counts restarts from
     * the refresh button. counterStarAnimation is the index of the star last animated, -1 before
     * the first. randomNumberAnimation picks the star animation style.
     */
    private int counter, refreshCounter, counterStarAnimation = -1, randomNumberAnimation = 0;

    private DemoView demoView;
    /**
     * Star views of the result dialog to reveal in order. persistLevelData fills it according to
     * the number of stars earned.
     */
    private ArrayList<ImageView> startAnimationImageViewArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The intent must be read before initUi, because the layout callback that initUi registers
        // builds the level from selectedLevel and selectedGameType.
        super.onCreate(savedInstanceState);
        setFullScreenMode();
        getIntentValues();
        initUi();
    }

    /**
     * Reads the level and game type from the launch intent. The game type is read only when the
     * level key is present. Without extras, both fields keep their current values: the static
     * level keeps whatever was last set, and the game type stays 0.
     */
    private void getIntentValues() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null)
            return;
        Set<String> keys = bundle.keySet();
        for (String key : keys) {
            switch (key) {
                case CommonConstants.PASSED_LEVEL:
                    selectedLevel = bundle.getInt(CommonConstants.PASSED_LEVEL);
                    selectedGameType = bundle.getInt(CommonConstants.PASSED_GAME_TYPE);
                    break;
                default:
            }
        }
    }

    @Override
    public void initUi() {
        setContentView(R.layout.activity_game);
        txtViewForTime = findViewById(R.id.txtViewForTime);
        txtViewForLevelNo = findViewById(R.id.txtViewForLevelNo);
        // counter is still 0 at this point, so the timer label starts at 0.
        txtViewForTime.setText(String.valueOf(counter));

        startOneTop = findViewById(R.id.startOneTop);
        startTwoTop = findViewById(R.id.startTwoTop);
        startThreeTop = findViewById(R.id.startThreeTop);

        // DemoView's constructor decodes the circle and arrow bitmaps into this activity's fields,
        // so they exist before its first draw.
        demoView = new DemoView(GameActivity.this);
        relativeLayout = findViewById(R.id.relativeLayoutForGameView);

        paint = new Paint();
        relativeLayout.addView(demoView);
        paint.setStrokeWidth(getResources().getDimension(R.dimen.line_width));

        // The level cannot be built until the container has a measured size, so the build waits
        // for the first global layout pass.
        relativeLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed first so later layout passes do not reload the level and
                // wipe the player's progress.
                relativeLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                width = relativeLayout.getWidth();
                height = relativeLayout.getHeight();
                // handleLevelMenu must run before createLevel, because createLevel copies the
                // arrays that handleLevelMenu has ResourceManager fill.
                handleLevelMenu();
                createLevel();
            }
        });
    }

    /**
     * This method create levels.
     */
    private void createLevel() {
        // Builds this activity's playable state from what ResourceManager currently holds. counter
        // restarts at 0. startTimer only creates a Timer when none exists, so calling this again
        // after Next restarts a stopped timer without adding a second ticking task.
        counter = 0;
        startTimer();
        // Coordinates are shared by reference because nothing in this class writes to them.
        vertex_xaxis = ResourceManager.vertex_xaxis;
        vertex_yaxis = ResourceManager.vertex_yaxis;
        line_xaxis1 = ResourceManager.line_xaxis1;
        line_xaxis2 = ResourceManager.line_xaxis2;
        line_yaxis1 = ResourceManager.line_yaxis1;
        line_yaxis2 = ResourceManager.line_yaxis2;

        // The mutable arrays are copied element by element, so tracing changes only these copies
        // and reset can restore them from ResourceManager.
        line_color = new int[ResourceManager.line_color.length];

        // The copy is sized from the length of row 0, so every row is taken to be as long as the
        // first.
        noOfAvailablePath = new int[ResourceManager.noOfAvailablePath.length][ResourceManager.noOfAvailablePath[0].length];
        for (int j = 0; j < line_color.length; j++) {
            line_color[j] = ResourceManager.line_color[j];
        }
        // Only the arrow-based types get line_arrow. Every read of it in onDraw sits behind this
        // same type check.
        if (selectedGameType == GameType.DIRECTIONAL_TRACE || selectedGameType == GameType.DOUBLE_TROUBLE) {
            line_arrow = new int[ResourceManager.line_arrow.length];
            for (int j = 0; j < line_arrow.length; j++) {
                line_arrow[j] = ResourceManager.line_arrow[j];
            }
        }
        for (int i = 0; i < noOfAvailablePath.length; i++) {
            for (int j = 0; j < noOfAvailablePath[i].length; j++) {
                noOfAvailablePath[i][j] = ResourceManager.noOfAvailablePath[i][j];
            }
        }
        // Swap vertices are read only for SWAP_TRACE, and onDraw consults them only under that
        // type.
        if (selectedGameType == GameType.SWAP_TRACE) {
            swap_vertex1 = ResourceManager.swap_vertex1;
            swap_vertex2 = ResourceManager.swap_vertex2;
        }

        // Fresh visit flags, all false, sized to the new level's vertex and line counts.
        vertex_boolean = new boolean[vertex_xaxis.length];
        line_boolean = new boolean[line_xaxis1.length];

        txtViewForLevelNo.setText(selectedLevel + "");
    }

    private void handleLevelMenu() {
        // setData runs first, then the loader matching selectedLevel fills ResourceManager's
        // arrays for the chosen game type. A level outside 1 to 100 matches no branch, so only
        // setData runs.
        ResourceManager.setData();
        if (selectedLevel == 1) {
            ResourceManager.getLevelOneData(selectedGameType);
        } else if (selectedLevel == 2) {
            ResourceManager.getLevelTwoData(selectedGameType);
        } else if (selectedLevel == 3) {
            ResourceManager.getLevelThreeData(selectedGameType);
        }else if (selectedLevel == 4) {
            ResourceManager.getLevelFourData(selectedGameType);
        }else if (selectedLevel == 5) {
            ResourceManager.getLevelFiveData(selectedGameType);
        }else if (selectedLevel == 6) {
            ResourceManager.getLevelSixData(selectedGameType);
        }else if (selectedLevel == 7) {
            ResourceManager.getLevelSevenData(selectedGameType);
        }else if (selectedLevel == 8) {
            ResourceManager.getLevelEightData(selectedGameType);
        }else if (selectedLevel == 9) {
            ResourceManager.getLevelNineData(selectedGameType);
        }else if (selectedLevel == 10) {
            ResourceManager.getLevelTenData(selectedGameType);
        }else if (selectedLevel == 11) {
            ResourceManager.getLevelElevenData(selectedGameType);
        }else if (selectedLevel == 12) {
            ResourceManager.getLevelTwelveData(selectedGameType);
        }else if (selectedLevel == 13) {
            ResourceManager.getLevelThirteenData(selectedGameType);
        }else if (selectedLevel == 14) {
            ResourceManager.getLevelFourteenData(selectedGameType);
        }else if (selectedLevel == 15) {
            ResourceManager.getLevelFifteenData(selectedGameType);
        }else if (selectedLevel == 16) {
            ResourceManager.getLevelSixteenData(selectedGameType);
        }else if (selectedLevel == 17) {
            ResourceManager.getLevelSeventeenData(selectedGameType);
        }else if (selectedLevel == 18) {
            ResourceManager.getLevelEighteenData(selectedGameType);
        }else if (selectedLevel == 19) {
            ResourceManager.getLevelNineteenData(selectedGameType);
        }else if (selectedLevel == 20) {
            ResourceManager.getLevelTwentyData(selectedGameType);
        }else if (selectedLevel == 21) {
            ResourceManager.getLevelTwentyOneData(selectedGameType);
        }else if (selectedLevel == 22) {
            ResourceManager.getLevelTwentyTwoData(selectedGameType);
        }else if (selectedLevel == 23) {
            ResourceManager.getLevelTwentyThreeData(selectedGameType);
        }else if (selectedLevel == 24) {
            ResourceManager.getLevelTwentyFourData(selectedGameType);
        }else if (selectedLevel == 25) {
            ResourceManager.getLevelTwentyFiveData(selectedGameType);
        }else if (selectedLevel == 26) {
            ResourceManager.getLevelTwentySixData(selectedGameType);
        }else if (selectedLevel == 27) {
            ResourceManager.getLevelTwentySevenData(selectedGameType);
        }else if (selectedLevel == 28) {
            ResourceManager.getLevelTwentyEightData(selectedGameType);
        }else if (selectedLevel == 29) {
            ResourceManager.getLevelTwentyNineData(selectedGameType);
        }else if (selectedLevel == 30) {
            ResourceManager.getLevelThirtyData(selectedGameType);
        }else if (selectedLevel == 31) {
            ResourceManager.getLevelThirtyOneData(selectedGameType);
        }else if (selectedLevel == 32) {
            ResourceManager.getLevelThirtyTwoData(selectedGameType);
        }else if (selectedLevel == 33) {
            ResourceManager.getLevelThirtyThreeData(selectedGameType);
        }else if (selectedLevel == 34) {
            ResourceManager.getLevelThirtyFourData(selectedGameType);
        }else if (selectedLevel == 35) {
            ResourceManager.getLevelThirtyFiveData(selectedGameType);
        }else if (selectedLevel == 36) {
            ResourceManager.getLevelThirtySixData(selectedGameType);
        }else if (selectedLevel == 37) {
            ResourceManager.getLevelThirtySevenData(selectedGameType);
        }else if (selectedLevel == 38) {
            ResourceManager.getLevelThirtyEightData(selectedGameType);
        }else if (selectedLevel == 39) {
            ResourceManager.getLevelThirtyNineData(selectedGameType);
        }else if (selectedLevel == 40) {
            ResourceManager.getLevelFortyData(selectedGameType);
        }else if (selectedLevel == 41) {
            ResourceManager.getLevelFortyOneData(selectedGameType);
        }else if (selectedLevel == 42) {
            ResourceManager.getLevelFortyTwoData(selectedGameType);
        }else if (selectedLevel == 43) {
            ResourceManager.getLevelFortyThreeData(selectedGameType);
        }else if (selectedLevel == 44) {
            ResourceManager.getLevelFortyFourData(selectedGameType);
        }else if (selectedLevel == 45) {
            ResourceManager.getLevelFortyFiveData(selectedGameType);
        }else if (selectedLevel == 46) {
            ResourceManager.getLevelFortySixData(selectedGameType);
        }else if (selectedLevel == 47) {
            ResourceManager.getLevelFortySevenData(selectedGameType);
        }else if (selectedLevel == 48) {
            ResourceManager.getLevelFortyEightData(selectedGameType);
        }else if (selectedLevel == 49) {
            ResourceManager.getLevelFortyNineData(selectedGameType);
        }else if (selectedLevel == 50) {
            ResourceManager.getLevelFiftyData(selectedGameType);
        }else if (selectedLevel == 51) {
            ResourceManager.getLevelFiftyOneData(selectedGameType);
        }else if (selectedLevel == 52) {
            ResourceManager.getLevelFiftyTwoData(selectedGameType);
        }else if (selectedLevel == 53) {
            ResourceManager.getLevelFiftyThreeData(selectedGameType);
        }else if (selectedLevel == 54) {
            ResourceManager.getLevelFiftyFourData(selectedGameType);
        }else if (selectedLevel == 55) {
            ResourceManager.getLevelFiftyFiveData(selectedGameType);
        }else if (selectedLevel == 56) {
            ResourceManager.getLevelFiftySixData(selectedGameType);
        }else if (selectedLevel == 57) {
            ResourceManager.getLevelFiftySevenData(selectedGameType);
        }else if (selectedLevel == 58) {
            ResourceManager.getLevelFiftyEightData(selectedGameType);
        }else if (selectedLevel == 59) {
            ResourceManager.getLevelFiftyNineData(selectedGameType);
        }else if (selectedLevel == 60) {
            ResourceManager.getLevelSixtyData(selectedGameType);
        }else if (selectedLevel == 61) {
            ResourceManager.getLevelSixtyOneData(selectedGameType);
        }else if (selectedLevel == 62) {
            ResourceManager.getLevelSixtyTwoData(selectedGameType);
        }else if (selectedLevel == 63) {
            ResourceManager.getLevelSixtyThreeData(selectedGameType);
        }else if (selectedLevel == 64) {
            ResourceManager.getLevelSixtyFourData(selectedGameType);
        }else if (selectedLevel == 65) {
            ResourceManager.getLevelSixtyFiveData(selectedGameType);
        }else if (selectedLevel == 66) {
            ResourceManager.getLevelSixtySixData(selectedGameType);
        }else if (selectedLevel == 67) {
            ResourceManager.getLevelSixtySevenData(selectedGameType);
        }else if (selectedLevel == 68) {
            ResourceManager.getLevelSixtyEightData(selectedGameType);
        }else if (selectedLevel == 69) {
            ResourceManager.getLevelSixtyNineData(selectedGameType);
        }else if (selectedLevel == 70) {
            ResourceManager.getLevelSeventyData(selectedGameType);
        }else if (selectedLevel == 71) {
            ResourceManager.getLevelSeventyOneData(selectedGameType);
        }else if (selectedLevel == 72) {
            ResourceManager.getLevelSeventyTwoData(selectedGameType);
        }else if (selectedLevel == 73) {
            ResourceManager.getLevelSeventyThreeData(selectedGameType);
        }else if (selectedLevel == 74) {
            ResourceManager.getLevelSeventyFourData(selectedGameType);
        }else if (selectedLevel == 75) {
            ResourceManager.getLevelSeventyFiveData(selectedGameType);
        }else if (selectedLevel == 76) {
            ResourceManager.getLevelSeventySixData(selectedGameType);
        }else if (selectedLevel == 77) {
            ResourceManager.getLevelSeventySevenData(selectedGameType);
        }else if (selectedLevel == 78) {
            ResourceManager.getLevelSeventyEightData(selectedGameType);
        }else if (selectedLevel == 79) {
            ResourceManager.getLevelSeventyNineData(selectedGameType);
        }else if (selectedLevel == 80) {
            ResourceManager.getLevelEightyData(selectedGameType);
        }else if (selectedLevel == 81) {
            ResourceManager.getLevelEightyOneData(selectedGameType);
        }else if (selectedLevel == 82) {
            ResourceManager.getLevelEightyTwoData(selectedGameType);
        }else if (selectedLevel == 83) {
            ResourceManager.getLevelEightyThreeData(selectedGameType);
        }else if (selectedLevel == 84) {
            ResourceManager.getLevelEightyFourData(selectedGameType);
        }else if (selectedLevel == 85) {
            ResourceManager.getLevelEightyFiveData(selectedGameType);
        }else if (selectedLevel == 86) {
            ResourceManager.getLevelEightySixData(selectedGameType);
        }else if (selectedLevel == 87) {
            ResourceManager.getLevelEightySevenData(selectedGameType);
        }else if (selectedLevel == 88) {
            ResourceManager.getLevelEightyEightData(selectedGameType);
        }else if (selectedLevel == 89) {
            ResourceManager.getLevelEightyNineData(selectedGameType);
        }else if (selectedLevel == 90) {
            ResourceManager.getLevelNinetyData(selectedGameType);
        }else if (selectedLevel == 91) {
            ResourceManager.getLevelNinetyOneData(selectedGameType);
        }else if (selectedLevel == 92) {
            ResourceManager.getLevelNinetyTwoData(selectedGameType);
        }else if (selectedLevel == 93) {
            ResourceManager.getLevelNinetyThreeData(selectedGameType);
        }else if (selectedLevel == 94) {
            ResourceManager.getLevelNinetyFourData(selectedGameType);
        }else if (selectedLevel == 95) {
            ResourceManager.getLevelNinetyFiveData(selectedGameType);
        }else if (selectedLevel == 96) {
            ResourceManager.getLevelNinetySixData(selectedGameType);
        }else if (selectedLevel == 97) {
            ResourceManager.getLevelNinetySevenData(selectedGameType);
        }else if (selectedLevel == 98) {
            ResourceManager.getLevelNinetyEightData(selectedGameType);
        }else if (selectedLevel == 99) {
            ResourceManager.getLevelNinetyNineData(selectedGameType);
        }else if (selectedLevel == 100) {
            ResourceManager.getLevelHundredData(selectedGameType);
        }
    }

    private void startTimer() {
        // The first tick comes after one second and then one per second, so a level cleared in 2.5
        // seconds records counter 2. The null check keeps a single Timer across the repeated calls
        // from onResume, createLevel, replay and refresh.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new MyTimerTask(), 1000, 1000);
        }
    }

    private void stopTimer() {
        // The Timer is nulled after cancelling so the next startTimer builds a new one, since a
        // cancelled java.util.Timer cannot schedule again.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void startStarAnimationTimer() {
        // The first star appears 10 ms after the start, and later ones follow 300 ms apart.
        if (starAnimationTimer == null) {
            starAnimationTimer = new Timer();
            starAnimationTimer.schedule(new StarAnimationTimerTask(), 10, 300);
        }
    }

    private void stopStarAnimationTimer() {
        if (starAnimationTimer != null) {
            starAnimationTimer.cancel();
            starAnimationTimer = null;
        }
    }

    /**
     * Runs on the Timer's background thread. counter is incremented there, and the label update is
     * posted to the view so that setText happens on the UI thread.
     */
    class MyTimerTask extends TimerTask {
        public void run() {
            counter = counter + 1;
            if (txtViewForTime != null) {
                txtViewForTime.post(new Runnable() {
                    public void run() {
                        txtViewForTime.setText(String.valueOf(counter));
                    }
                });
            }
        }
    }

    /**
     * This method plays the appear animation of a star in the result dialog.
     */
    public void startAnimation(final View imageView) {
        // randomNumberAnimation is set in the result dialogs before the star timer starts. A value
        // of 0 scales the star up, 1 spins and bounces it, and any other value leaves the view
        // unanimated.
        switch (randomNumberAnimation) {
            case 0:
                AnimationSet set = new AnimationSet(true);
                // setFillAfter holds the final full-size frame until onAnimationEnd calls
                // clearAnimation.
                set.setFillAfter(true);
                set.setDuration(400);
                // Scales from nothing to full size around the view's centre, over the set's 400
                // ms.
                ScaleAnimation scaleAnim = new ScaleAnimation(0f, 1f, 0f, 1f,
                        Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
                set.addAnimation(scaleAnim);
                set.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // The star becomes visible and its sound plays as the scale-up begins.
                        imageView.setVisibility(View.VISIBLE);
                        SoundUtils.playStarSound();
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        imageView.clearAnimation();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                imageView.startAnimation(set);
                break;
            case 1:
                AnimationSet set1 = new AnimationSet(true);
                set1.setFillAfter(true);
                // setDuration on an AnimationSet is applied to its children, so the rotation and
                // the loaded animation both run for 500 ms.
                set1.setDuration(500);
                // One full turn around the view's centre.
                RotateAnimation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                animation.setRepeatCount(0);
                animation.setFillAfter(false);

                Animation animation_2 = AnimationUtils.loadAnimation(imageView.getContext(), R.anim.bounce_and_scale);

                set1.addAnimation(animation);
                set1.addAnimation(animation_2);
                // This listener is on the loaded child animation, and the star is made visible
                // only when that animation ends.
                animation_2.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        SoundUtils.playStarSound();
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        imageView.setVisibility(View.VISIBLE);
                        imageView.clearAnimation();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                imageView.startAnimation(set1);
                break;
        }
    }

    /**
     * Renders the board and also holds the game logic. Each touch only stores a point and calls
     * invalidate. onDraw then hit-tests that point against the vertices, updates the trace state
     * and draws, so game state changes only inside onDraw.
     */
    private class DemoView extends View {

        public DemoView(Context context) {
            super(context);
            // unselected_circle's width and height also size the vertex hit boxes in onDraw.
            unselected_circle = BitmapFactory.decodeResource(getResources(), R.drawable.unselected_circle);
            selected_circle = BitmapFactory.decodeResource(getResources(), R.drawable.selected_circle);
            swap_circle = BitmapFactory.decodeResource(getResources(), R.drawable.swap_circle);
            arrow = BitmapFactory.decodeResource(getResources(), R.drawable.arrow);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Base layer: every line in its untraced colour, brown for line_color 0 and red for
            // line_color 1.
            for (int i = 0; i < line_xaxis1.length; i++) {
                if (line_color[i] == 0) {
                    paint.setColor(getResources().getColor(R.color.brown));
                } else
                    paint.setColor(getResources().getColor(R.color.red));
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                canvas.drawLine(line_xaxis1[i], line_yaxis1[i], line_xaxis2[i], line_yaxis2[i], paint);
            }
            // First arrow pass, under the vertex circles. The same arrows are drawn again at the
            // end so they also sit above traced lines.
            if (selectedGameType == GameType.DIRECTIONAL_TRACE || selectedGameType == GameType.DOUBLE_TROUBLE) {
                for (int i = 0; i < line_xaxis1.length; i++) {
                    if (line_arrow[i] == 1) {
                        // getAngle gives the direction from endpoint 1 to endpoint 2 in degrees,
                        // which rotates the arrow bitmap along the line.
                        float angle = (float) getAngle(line_xaxis1[i], line_xaxis2[i], line_yaxis1[i], line_yaxis2[i]);
                        matrix = new Matrix();
                        matrix.postRotate(angle);
                        // createBitmap with a rotation matrix returns a copy whose bounds grow to
                        // fit, so centring uses the new bitmap's size, not arrow's.
                        Bitmap bitmap = Bitmap.createBitmap(arrow, 0, 0, arrow.getWidth(), arrow.getHeight(), matrix, true);

                        // All three branches put the arrow's centre on the line's midpoint. The
                        // vertical and horizontal cases simply reuse the coordinate the endpoints
                        // share.
                        if (line_xaxis1[i] == line_xaxis2[i]) {
                            canvas.drawBitmap(bitmap, line_xaxis1[i] - (bitmap.getWidth() / 2), line_yaxis1[i] + ((line_yaxis2[i] - line_yaxis1[i]) / 2) - (bitmap.getHeight() / 2), paint);
                        } else if (line_yaxis1[i] == line_yaxis2[i]) {
                            canvas.drawBitmap(bitmap, line_xaxis1[i] + ((line_xaxis2[i] - line_xaxis1[i]) / 2) - (bitmap.getWidth() / 2), line_yaxis1[i] - (bitmap.getHeight() / 2), paint);
                        } else {
                            canvas.drawBitmap(bitmap, line_xaxis1[i] + ((line_xaxis2[i] - line_xaxis1[i]) / 2) - (bitmap.getWidth() / 2), line_yaxis1[i] + ((line_yaxis2[i] - line_yaxis1[i]) / 2) - (bitmap.getHeight() / 2), paint);
                        }
                    }
                }
            }
            // Before a start is chosen, a touch inside any vertex's hit box selects it. The box
            // runs from half a circle width left of the vertex to one and a half widths right of
            // it, so a 40 px circle at x 100 accepts tx from 80 to 160, and the same applies
            // vertically. The loop does not stop at a hit, so where boxes overlap the last
            // matching index wins.
            if (!isEndPoint) {
                for (int i = 0; i < noOfAvailablePath.length; i++) {
                    if (tx >= vertex_xaxis[i] - (unselected_circle.getWidth() / 2) && tx <= vertex_xaxis[i] + unselected_circle.getWidth() + (unselected_circle.getWidth() / 2) && ty >= vertex_yaxis[i] - (unselected_circle.getHeight() / 2) && ty <= vertex_yaxis[i] + unselected_circle.getHeight() + (unselected_circle.getHeight() / 2)) {
                        playTapFunction();
                        vibratePhone();
                        tempVertex = i;
                        vertex_boolean[i] = true;
                        isEndPoint = true;
                        // Adding ResourceManager.vertexWidth and vertexHeight to the drawn corner
                        // gives the points that the match loop below compares with == against the
                        // line endpoints.
                        startX = vertex_xaxis[i] + ResourceManager.vertexWidth;
                        startY = vertex_yaxis[i] + ResourceManager.vertexHeight;
                        tempX = vertex_xaxis[i] + ResourceManager.vertexWidth;
                        tempY = vertex_yaxis[i] + ResourceManager.vertexHeight;
                    }
                }
            } else {
                // With a start chosen, each touch inside a vertex box tries to trace the edge from
                // tempVertex to that vertex. Staying inside the same box on later frames finds
                // that entry already lowered.
                for (int i = 0; i < noOfAvailablePath.length; i++) {
                    if (tx >= vertex_xaxis[i] - (unselected_circle.getWidth() / 2) && tx <= vertex_xaxis[i] + unselected_circle.getWidth() + (unselected_circle.getWidth() / 2) && ty >= vertex_yaxis[i] - (unselected_circle.getHeight() / 2) && ty <= vertex_yaxis[i] + unselected_circle.getHeight() + (unselected_circle.getHeight() / 2)) {

                        // A count of 2 means the edge can be traced twice. This trace uses one,
                        // and the reverse entry is lowered only when it also held 2.
                        if (noOfAvailablePath[tempVertex][i] == 2) {
                            noOfAvailablePath[tempVertex][i] = 1;
                            if (noOfAvailablePath[i][tempVertex] == 2) {
                                noOfAvailablePath[i][tempVertex] = 1;
                            }
                            playTapFunction();
                            vibratePhone();
                            vertex_boolean[i] = true;
                            // In SWAP_TRACE, landing on one swap vertex records the segment to it
                            // but moves both the current vertex and the rubber-band anchor to its
                            // partner. For example, with swap vertices 3 and 7, tracing from 1 to
                            // 3 leaves tempVertex at 7.
                            if (selectedGameType == GameType.SWAP_TRACE) {
                                if (i == swap_vertex1) {
                                    startX = vertex_xaxis[tempVertex] + ResourceManager.vertexWidth;
                                    startY = vertex_yaxis[tempVertex] + ResourceManager.vertexHeight;
                                    endX = vertex_xaxis[i] + ResourceManager.vertexWidth;
                                    endY = vertex_yaxis[i] + ResourceManager.vertexHeight;
                                    tempX = vertex_xaxis[swap_vertex2] + ResourceManager.vertexWidth;
                                    tempY = vertex_yaxis[swap_vertex2] + ResourceManager.vertexHeight;
                                    tempVertex = swap_vertex2;
                                } else if (i == swap_vertex2) {
                                    startX = vertex_xaxis[tempVertex] + ResourceManager.vertexWidth;
                                    startY = vertex_yaxis[tempVertex] + ResourceManager.vertexHeight;
                                    endX = vertex_xaxis[i] + ResourceManager.vertexWidth;
                                    endY = vertex_yaxis[i] + ResourceManager.vertexHeight;
                                    tempX = vertex_xaxis[swap_vertex1] + ResourceManager.vertexWidth;
                                    tempY = vertex_yaxis[swap_vertex1] + ResourceManager.vertexHeight;
                                    tempVertex = swap_vertex1;
                                } else {
                                    // For a plain move the segment runs from the old tempVertex to
                                    // i, and i becomes the new current vertex and anchor.
                                    endX = vertex_xaxis[i] + ResourceManager.vertexWidth;
                                    endY = vertex_yaxis[i] + ResourceManager.vertexHeight;
                                    tempX = endX;
                                    tempY = endY;
                                    startX = vertex_xaxis[tempVertex] + ResourceManager.vertexWidth;
                                    startY = vertex_yaxis[tempVertex] + ResourceManager.vertexHeight;
                                    tempVertex = i;
                                }
                            } else {
                                endX = vertex_xaxis[i] + ResourceManager.vertexWidth;
                                endY = vertex_yaxis[i] + ResourceManager.vertexHeight;
                                tempX = endX;
                                tempY = endY;
                                startX = vertex_xaxis[tempVertex] + ResourceManager.vertexWidth;
                                startY = vertex_yaxis[tempVertex] + ResourceManager.vertexHeight;
                                tempVertex = i;
                            }
                        }

                        // A count of 1 is the last trace for this edge, so both directions drop to
                        // 0. Only this branch checks whether the whole level is done.
                        if (noOfAvailablePath[tempVertex][i] == 1) {
                            noOfAvailablePath[tempVertex][i] = 0;
                            noOfAvailablePath[i][tempVertex] = 0;

                            playTapFunction();
                            vibratePhone();
                            vertex_boolean[i] = true;
                            if (selectedGameType == GameType.SWAP_TRACE) {
                                if (i == swap_vertex1) {
                                    startX = vertex_xaxis[tempVertex] + ResourceManager.vertexWidth;
                                    startY = vertex_yaxis[tempVertex] + ResourceManager.vertexHeight;
                                    endX = vertex_xaxis[i] + ResourceManager.vertexWidth;
                                    endY = vertex_yaxis[i] + ResourceManager.vertexHeight;
                                    tempX = vertex_xaxis[swap_vertex2] + ResourceManager.vertexWidth;
                                    tempY = vertex_yaxis[swap_vertex2] + ResourceManager.vertexHeight;
                                    tempVertex = swap_vertex2;
                                } else if (i == swap_vertex2) {
                                    startX = vertex_xaxis[tempVertex] + ResourceManager.vertexWidth;
                                    startY = vertex_yaxis[tempVertex] + ResourceManager.vertexHeight;
                                    endX = vertex_xaxis[i] + ResourceManager.vertexWidth;
                                    endY = vertex_yaxis[i] + ResourceManager.vertexHeight;
                                    tempX = vertex_xaxis[swap_vertex1] + ResourceManager.vertexWidth;
                                    tempY = vertex_yaxis[swap_vertex1] + ResourceManager.vertexHeight;
                                    tempVertex = swap_vertex1;
                                } else {
                                    endX = vertex_xaxis[i] + ResourceManager.vertexWidth;
                                    endY = vertex_yaxis[i] + ResourceManager.vertexHeight;
                                    tempX = endX;
                                    tempY = endY;
                                    startX = vertex_xaxis[tempVertex] + ResourceManager.vertexWidth;
                                    startY = vertex_yaxis[tempVertex] + ResourceManager.vertexHeight;
                                    tempVertex = i;
                                }
                            } else {
                                endX = vertex_xaxis[i] + ResourceManager.vertexWidth;
                                endY = vertex_yaxis[i] + ResourceManager.vertexHeight;
                                tempX = endX;
                                tempY = endY;
                                startX = vertex_xaxis[tempVertex] + ResourceManager.vertexWidth;
                                startY = vertex_yaxis[tempVertex] + ResourceManager.vertexHeight;
                                tempVertex = i;
                            }

                            // Single trace ends the game at level 100, and every other type ends
                            // it at level 50. Reaching those levels shows the game-complete dialog
                            // instead of the next-level one.
                            if (isLevelCompleted()) {
                                if (selectedGameType == GameType.SINGLE_TRACE) {
                                    if (selectedLevel != 100) {
                                        isGameComplete = true;
                                        playWinFunction();
                                        getGoForNextDialog();
                                    } else {
                                        //Game complete dialog.
                                        isGameComplete = true;
                                        playWinFunction();
                                        getGameCompleteDialog();
                                    }
                                }else{
                                    if (selectedLevel != 50) {
                                        isGameComplete = true;
                                        playWinFunction();
                                        getGoForNextDialog();
                                    } else {
                                        //Game complete dialog.
                                        isGameComplete = true;
                                        playWinFunction();
                                        getGameCompleteDialog();
                                    }
                                }

                            }
                        }
                    } else {
                        // The touch is outside this vertex's box, so the rubber-band line is drawn
                        // from the current anchor to the finger. This runs once for every vertex
                        // not touched. invalidate keeps frames coming while play continues, so the
                        // line follows the finger.
                        moveX = tx;
                        moveY = ty;
                        paint.setColor(getResources().getColor(R.color.dark_brown));
                        paint.setAntiAlias(true);
                        paint.setStyle(Paint.Style.FILL);
                        paint.setStrokeCap(Paint.Cap.ROUND);
                        if (!isGameComplete) {
                            canvas.drawLine(tempX, tempY, moveX, moveY, paint);
                            invalidate();
                        }
                    }
                }
            }
            for (int i = 0; i < line_xaxis1.length; i++) {
                // Matches the newly traced segment against each line in either direction, using
                // exact float equality. A brown line becomes traced, and a red line turns brown so
                // it needs one more pass. The 0 test runs before the 1 test, so a red line is not
                // also marked traced in the same pass. endX and endY are then zeroed so later
                // frames do not match the segment again.
                if ((startX == line_xaxis1[i] && startY == line_yaxis1[i] && endX == line_xaxis2[i] && endY == line_yaxis2[i]) || (startX == line_xaxis2[i] && startY == line_yaxis2[i] && endX == line_xaxis1[i] && endY == line_yaxis1[i])) {
                    if (line_color[i] == 0) {
                        line_boolean[i] = true;
                    }
                    if (line_color[i] == 1) {
                        line_color[i] = 0;
                    }
                    endX = 0;
                    endY = 0;
                }
                // Traced lines are redrawn in dark brown over the base layer.
                if (line_boolean[i]) {
                    paint.setColor(getResources().getColor(R.color.dark_brown));
                    paint.setAntiAlias(true);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setStrokeCap(Paint.Cap.ROUND);
                    canvas.drawLine(line_xaxis1[i], line_yaxis1[i], line_xaxis2[i], line_yaxis2[i], paint);
                }
            }
            // Vertices are drawn above the lines. In SWAP_TRACE the swap pair always shows the
            // swap bitmap; otherwise visited vertices show the selected bitmap.
            for (int i = 0; i < noOfAvailablePath.length; i++) {
                if (selectedGameType == GameType.SWAP_TRACE && (i == swap_vertex1 || i == swap_vertex2)) {
                    canvas.drawBitmap(swap_circle, vertex_xaxis[i], vertex_yaxis[i], paint);
                } else if (vertex_boolean[i])
                    canvas.drawBitmap(selected_circle, vertex_xaxis[i], vertex_yaxis[i], paint);
                else
                    canvas.drawBitmap(unselected_circle, vertex_xaxis[i], vertex_yaxis[i], paint);
            }
            // Second arrow pass, so arrows stay visible over dark-brown traced lines and vertex
            // circles.
            if (selectedGameType == GameType.DIRECTIONAL_TRACE || selectedGameType == GameType.DOUBLE_TROUBLE) {
                for (int i = 0; i < line_xaxis1.length; i++) {
                    if (line_arrow[i] == 1) {
                        float angle = (float) getAngle(line_xaxis1[i], line_xaxis2[i], line_yaxis1[i], line_yaxis2[i]);
                        matrix = new Matrix();
                        matrix.postRotate(angle);
                        Bitmap bitmap = Bitmap.createBitmap(arrow, 0, 0, arrow.getWidth(), arrow.getHeight(), matrix, true);

                        if (line_xaxis1[i] == line_xaxis2[i]) {
                            canvas.drawBitmap(bitmap, line_xaxis1[i] - (bitmap.getWidth() / 2), line_yaxis1[i] + ((line_yaxis2[i] - line_yaxis1[i]) / 2) - (bitmap.getHeight() / 2), paint);
                        } else if (line_yaxis1[i] == line_yaxis2[i]) {
                            canvas.drawBitmap(bitmap, line_xaxis1[i] + ((line_xaxis2[i] - line_xaxis1[i]) / 2) - (bitmap.getWidth() / 2), line_yaxis1[i] - (bitmap.getHeight() / 2), paint);
                        } else {
                            canvas.drawBitmap(bitmap, line_xaxis1[i] + ((line_xaxis2[i] - line_xaxis1[i]) / 2) - (bitmap.getWidth() / 2), line_yaxis1[i] + ((line_yaxis2[i] - line_yaxis1[i]) / 2) - (bitmap.getHeight() / 2), paint);
                        }
                    }
                }
            }
        }

        /**
         * Vibrate phone when a vertex is touched.
         */
        public void vibratePhone() {
            CommonUtils.vibratePhone();
        }

        private void playTapFunction() {
            SoundUtils.playTapSound();
        }

        private void playWinFunction() {
            SoundUtils.playWinSound();
        }

        // The level is cleared once no path is left to trace (1 or 2 traces remaining).
        private boolean isLevelCompleted() {
            // Scans every cell: any remaining 1 or 2 keeps the level open, and a matrix of only 0s
            // returns true.
            for (int i = 0; i < noOfAvailablePath.length; i++) {
                for (int j = 0; j < noOfAvailablePath[i].length; j++) {
                    if (noOfAvailablePath[i][j] == 1 || noOfAvailablePath[i][j] == 2) {
                        return false;
                    }
                }
            }
            return true;
        }

        /**
         * Result dialog for a cleared level. It stops the seconds timer so counter stays fixed for
         * scoring, and wires the replay, menu, next, share, rate and more-apps buttons. It then
         * shows itself and passes its view to persistLevelData, which saves the result and
         * animates the stars.
         */
        private void getGoForNextDialog() {
            final Dialog dialog = new Dialog(GameActivity.this, R.style.Transparent);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            final View view = View.inflate(GameActivity.this, R.layout.custom_dialog, null);
            dialog.setContentView(view);
            // Not cancelable, so the player has to leave through one of the buttons.
            dialog.setCancelable(false);

            // Chooses the animation style that startAnimation uses for this dialog's stars.
            randomNumberAnimation = RandomNumberGeneratorUtils.generateRandomNumber(2);

            // Stopping here freezes counter at the clear time, which setNumberOfStars reads.
            stopTimer();

            // Cancels any star timer still running from an earlier dialog, so two timers never
            // advance counterStarAnimation together.
            stopStarAnimationTimer();

            SoundUtils.playWinSound();

            TextView txtViewForLevel = dialog.findViewById(R.id.txtViewForLevel);
            ImageView imgViewForReplay = dialog.findViewById(R.id.imgViewForReplay);
            ImageView imgViewForMainMenu = dialog.findViewById(R.id.imgViewForMainMenu);
            ImageView imgViewForNext = dialog.findViewById(R.id.imgViewForNext);
            ImageView imgViewForCpAds = dialog.findViewById(R.id.imgViewForCpAds);
            ImageView imgvShare = dialog.findViewById(R.id.imgvShare);
            ImageView btnRateUs = dialog.findViewById(R.id.btnRateUs);

            // Even levels offer share and odd levels offer rate, so only one of the two buttons
            // appears.
            if(selectedLevel%2==0){
                imgvShare.setVisibility(View.VISIBLE);
                btnRateUs.setVisibility(View.GONE);
            }else{
                imgvShare.setVisibility(View.GONE);
                btnRateUs.setVisibility(View.VISIBLE);
            }

            txtViewForLevel.setText("Level " + selectedLevel);

            // Replay resets the board and counter and restarts the timer on the same level.
            imgViewForReplay.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    demoView.reset();
                    demoView.invalidate();
                    counter = 0;
                    startTimer();
                    dialog.cancel();
                }
            });

            imgvShare.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonUtils.showShareFilteredDialog(GameActivity.this);
                }
            });

            btnRateUs.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonUtils.openPlayStore(GameActivity.this,getApplicationContext().getPackageName());
                }
            });

            // Main menu closes this screen and also the level list held in LevelActivity's static
            // field.
            imgViewForMainMenu.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    GameActivity.this.finish();
                    LevelActivity.levelActivity.finish();
                    dialog.cancel();
                }
            });

            // Next increments the static level before explodeDialog reloads the board for it.
            imgViewForNext.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showInterstitialAds();
                    selectedLevel++;
                    explodeDialog(dialog,view,selectedLevel);
                }
            });

            imgViewForCpAds.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtils.openPlayStore(GameActivity.this, CommonConstants.MoreApps.CONNECT_DOTS);
                }
            });
            dialog.show();
            // Saving happens right after the dialog is shown. Its inflated view is passed along so
            // the star count can decide which star images stay.
            persistLevelData(view);
        }

        /**
         * Notify Level UI to update
         */
        private void notifyToUpdateUi(int currentLevelCleared) {
            // Broadcasts the cleared level number under the "currentLevelCleared" extra to any
            // receiver registered for this action.
            Intent intent = new Intent();
            intent.setAction(CommonConstants.LEVEL_UPDATE_ACTION_BROADCAST_TAG);
            intent.putExtra("currentLevelCleared", currentLevelCleared);
            sendBroadcast(intent);
        }

        /**
         * This will return number of stars based on the current level cleared.
         *
         * @return the star time limits of the current level, or null for an unknown game type
         */
        private String getNumberOfStars() {
            // Each game type has its own table, looked up by level number.
            switch (selectedGameType) {
                case GameType.SINGLE_TRACE:
                    return SingleTraceResource.numberOfStars.get(selectedLevel);
                case GameType.DIRECTIONAL_TRACE:
                    return DirectionalTraceResource.numberOfStars.get(selectedLevel);
                case GameType.DOUBLE_TRACE:
                    return DoubleTraceResource.numberOfStars.get(selectedLevel);
                case GameType.DOUBLE_TROUBLE:
                    return DoubleTroubleResource.numberOfStars.get(selectedLevel);
                case GameType.SWAP_TRACE:
                    return SwapTraceResource.numberOfStars.get(selectedLevel);
                default:
                    return null;
            }
        }

        private void setNumberOfStars(LevelData levelData) {
            // The string holds two time limits in seconds. With "30,60", a clear in 30 s or less
            // earns 3 stars, 31 to 60 s earns 2, and anything slower earns 1.
            String stars = getNumberOfStars();
            String[] temp = stars.split(",");
            if (stars.length() > 1) {
                int oneStarPoint = Integer.parseInt(temp[0].trim());
                int twoStarPoint = Integer.parseInt(temp[1].trim());
                if (counter <= oneStarPoint) {
                    levelData.setNoOfStars(3);
                } else if (counter > oneStarPoint && counter <= twoStarPoint) {
                    levelData.setNoOfStars(2);
                } else {
                    levelData.setNoOfStars(1);
                }
            } else {
                // A string of one character or less has no pair of limits, so the level gets 1
                // star.
                if (levelData != null) {
                    levelData.setNoOfStars(1);
                }
            }
        }

        /**
         * Persist level data and unlock the next level.
         */
        private void persistLevelData(View view) {
            // Records this clear as unlocked with its time in seconds, then sets its stars from
            // counter.
            LevelData levelData = new LevelData();
            levelData.setGameType(selectedGameType);
            levelData.setLevel(selectedLevel);
            levelData.setLevelLocked(false);
            levelData.setTimeTakenToClearLevel(counter);

            setNumberOfStars(levelData);

            // The broadcast is sent before either level is written through LevelManager.
            notifyToUpdateUi(selectedLevel);
            // This unlocks the following level of the same game type. When getLevel gives
            // null, nothing is unlocked.
            LevelData nextLevelData = new LevelManager().getLevel(selectedGameType, selectedLevel + 1);
            if (nextLevelData != null) {
                nextLevelData.setLevelLocked(false);
                new LevelManager().updateLevel(nextLevelData);
            }

            // Fills the reveal list with as many dialog star views as stars earned and hides the
            // rest. The star timer then animates the list in order.
            switch (levelData.getNoOfStars()){
                case 1:
                    startAnimationImageViewArrayList.clear();
                    startAnimationImageViewArrayList.add(view.findViewById(R.id.startOne));
                        view.findViewById(R.id.startTwo).setVisibility(View.GONE);
                        view.findViewById(R.id.startThree).setVisibility(View.GONE);
                    break;
                case 2:
                    startAnimationImageViewArrayList.clear();
                    startAnimationImageViewArrayList.add(view.findViewById(R.id.startOne));
                    startAnimationImageViewArrayList.add(view.findViewById(R.id.startTwo));
                    view.findViewById(R.id.startThree).setVisibility(View.GONE);
                    break;
                case 3:
                    startAnimationImageViewArrayList.clear();
                    startAnimationImageViewArrayList.add(view.findViewById(R.id.startOne));
                    startAnimationImageViewArrayList.add(view.findViewById(R.id.startTwo));
                    startAnimationImageViewArrayList.add(view.findViewById(R.id.startThree));
                    break;
            }
            // Reset to -1 so that the first tick, which adds one, animates index 0.
            counterStarAnimation = -1;
            startStarAnimationTimer();

            // The current level is saved after the next one is unlocked. showTopStars then shows
            // the new rating in the top bar.
            new LevelManager().updateLevel(levelData);
            showTopStars(levelData);
        }
        /**
         * Explode dialog to show animation.
         *
         * @param dialog the dialog dismissed once the animation ends
         */
        private void explodeDialog(final Dialog dialog, View view, int selectedLevel) {
            // A value of -1 closes the dialog and finishes the activity. Any other value becomes
            // the static level, and the level data is loaded and copied again. The board is then
            // reset to the new data, and the dialog view explodes over one second before being
            // dismissed.
            if (selectedLevel == -1) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                GameActivity.this.finish();
            } else {
                GameActivity.selectedLevel = selectedLevel;
                handleLevelMenu();
                createLevel();
                // reset runs after createLevel, so the counts and colours it restores come from
                // the freshly loaded level. createLevel has already restarted the stopped timer
                // with counter at 0.
                demoView.reset();
                demoView.invalidate();
                new ExplodeAnimation(view).setListener(new AnimationListener() {
                    @Override
                    public void onAnimationEnd(com.easyandroidanimations.library.Animation animation) {
                        if(dialog!=null){
                            dialog.dismiss();
                        }
                    }
                }).setDuration(1000).setExplodeMatrix(22).animate();

            }
        }

        /**
         * The same result dialog as getGoForNextDialog, used on a game type's final level. Here
         * Next closes this screen and the level list and shows a congratulation toast instead of
         * loading another level.
         */
        private void getGameCompleteDialog() {
            final Dialog dialog = new Dialog(GameActivity.this, R.style.Transparent);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            final View view = View.inflate(GameActivity.this, R.layout.custom_dialog, null);
            dialog.setContentView(view);
            dialog.setCancelable(false);

            randomNumberAnimation = RandomNumberGeneratorUtils.generateRandomNumber(2);

            stopTimer();
            stopStarAnimationTimer();

            SoundUtils.playWinSound();

            TextView txtViewForLevel = dialog.findViewById(R.id.txtViewForLevel);
            ImageView imgViewForReplay = dialog.findViewById(R.id.imgViewForReplay);
            ImageView imgViewForMainMenu = dialog.findViewById(R.id.imgViewForMainMenu);
            ImageView imgViewForNext = dialog.findViewById(R.id.imgViewForNext);
            ImageView imgViewForCpAds = dialog.findViewById(R.id.imgViewForCpAds);
            ImageView imgvShare = dialog.findViewById(R.id.imgvShare);
            ImageView btnRateUs = dialog.findViewById(R.id.btnRateUs);

            txtViewForLevel.setText("Level " + selectedLevel);

            if(selectedLevel%2==0){
                imgvShare.setVisibility(View.VISIBLE);
                btnRateUs.setVisibility(View.GONE);
            }else{
                imgvShare.setVisibility(View.GONE);
                btnRateUs.setVisibility(View.VISIBLE);
            }

            imgViewForReplay.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    demoView.reset();
                    demoView.invalidate();
                    counter = 0;
                    startTimer();
                    dialog.cancel();
                }
            });
            imgViewForMainMenu.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    GameActivity.this.finish();
                    LevelActivity.levelActivity.finish();
                    dialog.cancel();
                }
            });

            imgvShare.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonUtils.showShareFilteredDialog(GameActivity.this);
                }
            });

            btnRateUs.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonUtils.openPlayStore(GameActivity.this,getApplicationContext().getPackageName());
                }
            });

            imgViewForNext.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    GameActivity.this.finish();
                    LevelActivity.levelActivity.finish();
                    CommonUtils.showToast(GameActivity.this, "Congrats! you have cleared all the levels, Play other category levels.");
                    dialog.cancel();
                }
            });
            imgViewForCpAds.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtils.openPlayStore(GameActivity.this, CommonConstants.MoreApps.CONNECT_DOTS);
                }
            });
            dialog.show();
            persistLevelData(view);
        }

        private void reset() {
            // Returns the board to the level's start without reloading it. Touch and segment
            // points go back to the -100 sentinel, path counts and line colours are copied again
            // from ResourceManager, and all visit flags are cleared. The timer and counter are
            // left to the callers.
            tx = -100;
            ty = -100;
            tempX = -100;
            tempY = -100;
            moveX = -100;
            moveY = -100;
            startX = -100;
            startY = -100;
            endX = -100;
            endY = -100;
            isEndPoint = false;
            isGameComplete = false;

            for (int k = 0; k < noOfAvailablePath.length; k++) {
                for (int l = 0; l < noOfAvailablePath[k].length; l++) {
                    noOfAvailablePath[k][l] = ResourceManager.noOfAvailablePath[k][l];
                }
            }

            for (int g = 0; g < line_color.length; g++) {
                line_color[g] = ResourceManager.line_color[g];
            }

            for (int h = 0; h < vertex_boolean.length; h++) {
                vertex_boolean[h] = false;
            }

            for (int j = 0; j < line_boolean.length; j++) {
                line_boolean[j] = false;
            }
        }

        private void touchStart(float x, float y) {

            // Only stores the point; onDraw decides what it touches.
            tx = x;
            ty = y;

        }

        private void touchMove(float x, float y) {
            tx = x;
            ty = y;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Only records the finger position and requests a redraw; the vertex tests and trace
            // updates happen in onDraw. Returning true keeps this view receiving the rest of the
            // gesture after ACTION_DOWN. Once the level is cleared, no more redraws are requested.
            float x = event.getX();
            float y = event.getY();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchStart(x, y);
                    if (!isGameComplete)
                        invalidate();
                    break;
                case MotionEvent.ACTION_MOVE:
                    touchMove(x, y);
                    if (!isGameComplete)
                        invalidate();
                    break;
                // Lifting the finger leaves tx and ty at the last position, so that point stays
                // under test on the redraw.
                case MotionEvent.ACTION_UP:
                    if (!isGameComplete)
                        invalidate();
                    break;
                default:
                    break;
            }
            return true;
        }

        private double getAngle(float x1, float x2, float y1, float y2) {
            // Angle of the line from point 1 to point 2 in degrees, from atan2 of dy and dx.
            // Screen y grows downward, so a line going straight down gives about 90.
            return 180 * (Math.atan2((y2 - y1), (x2 - x1))) / 3.14;
        }

    }
    /**
     * Each tick advances counterStarAnimation and posts that star's animation to the UI thread.
     * Once the index reaches the list size, the task stops its own timer. With two stars, the
     * first two ticks animate indexes 0 and 1 and the third tick stops it.
     */
    private class StarAnimationTimerTask extends TimerTask{
        @Override
        public void run() {
            counterStarAnimation = counterStarAnimation + 1;
            if (counterStarAnimation < startAnimationImageViewArrayList.size()) {
                final ImageView imageView = startAnimationImageViewArrayList.get(counterStarAnimation);
                txtViewForTime.post(new Runnable() {
                    public void run() {
                        startAnimation(imageView);
                    }
                });
            }
            if (counterStarAnimation >= startAnimationImageViewArrayList.size()) {
                counterStarAnimation = -1;
                stopStarAnimationTimer();
            }

        }
    }

    /**
     * Hides the top-bar stars, then shows them from the given rating or, when that is null, from
     * the stored data for the current level; with neither, they stay hidden. One star shows only
     * the middle image and keeps the other two INVISIBLE, so they still hold their layout space.
     */
    private void showTopStars(LevelData levelData){
        startOneTop.setVisibility(View.GONE);
        startTwoTop.setVisibility(View.GONE);
        startThreeTop.setVisibility(View.GONE);
        if(levelData == null ){
            levelData = new LevelManager().getLevel(selectedGameType,selectedLevel);
        }
        if(levelData==null) return;
        switch (levelData.getNoOfStars()){
            case 1:
                startOneTop.setVisibility(View.INVISIBLE);
                startTwoTop.setVisibility(View.VISIBLE);
                startThreeTop.setVisibility(View.INVISIBLE);
                break;
            case 2:
                startOneTop.setVisibility(View.VISIBLE);
                startTwoTop.setVisibility(View.VISIBLE);
                startThreeTop.setVisibility(View.INVISIBLE);
                break;
            case 3:
                startOneTop.setVisibility(View.VISIBLE);
                startTwoTop.setVisibility(View.VISIBLE);
                startThreeTop.setVisibility(View.VISIBLE);
                break;
        }
    }
    public void onClickActionBtn(View view) {
        // Handles the screen's action buttons by view id. Refresh restarts the level in place:
        // counter goes back to 0, the timer runs, and the board is reset.
        switch (view.getId()) {
            case R.id.imgvShare:
                CommonUtils.showShareFilteredDialog(this);
                break;
            case R.id.imgvRefresh:
                refreshCounter++;
                counter = 0;
                startTimer();
                demoView.reset();
                demoView.invalidate();
                break;
            case R.id.imgvSetting:
                Intent settingsIntent = new Intent(this, SettingsActivity.class);
                // Passes the game type under the "game_type" extra.
                settingsIntent.putExtra("game_type", selectedGameType);
                startActivity(settingsIntent);
                break;
            case R.id.btnMoreApps:
                CommonUtils.openPlayStore(this, getApplicationContext().getPackageName());
                break;
        }
    }

    @Override
    public void onChangeNetworkStatus(boolean status) {

    }

    @Override
    protected void onResume() {
        // Reloads the top stars from storage, redraws, and resumes music and the seconds timer.
        // counter keeps its value, so time spent paused is not counted.
        super.onResume();
        showTopStars(null);
        demoView.invalidate();
        SoundUtils.playBgMusicGame();
        startTimer();
    }

    @Override
    protected void onPause() {
        // Stopping the timer here keeps counter from growing while the screen is hidden.
        SoundUtils.pauseBgMusicGame();
        stopTimer();
        super.onPause();
    }

}
