package com.lanvarex.connect.game;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lanvarex.connect.Launch;
import com.lanvarex.connect.R;
import com.lanvarex.connect.level.LevelActivity;
import com.lanvarex.connect.resources.ResourceManager;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: opens the mode's level screen, then the level's game screen with the extras the
 * level grid gives, and traces the level on the game board by touch.
 */
public final class Board {

    public final ActivityController<LevelActivity> levelScreen;
    final ActivityController<GameActivity> gameScreen;
    final GameActivity game;
    private final int gameType;
    private final View view;
    private Canvas canvas;

    public Board(int gameType, int level) {
        this.gameType = gameType;
        Launch.freshLevels();
        levelScreen = Launch.levelScreen(gameType);
        gameScreen = Launch.open(GameActivity.class, new Intent()
                .putExtra("PASSED_LEVEL", level).putExtra("PASSED_GAME_TYPE", gameType));
        game = gameScreen.get();
        shadowOf(getMainLooper()).idle();
        view = ((ViewGroup) game.findViewById(R.id.relativeLayoutForGameView)).getChildAt(0);
    }

    void touch(int vertex) {
        float x = ResourceManager.vertex_xaxis[vertex] + ResourceManager.vertexWidth;
        float y = ResourceManager.vertex_yaxis[vertex] + ResourceManager.vertexHeight;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0));
        // The board traces in the frame after a touch and asks for the next, which shows the
        // trace with the finger at rest.
        for (int frame = 0; frame < 2; frame++) {
            canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
            view.draw(canvas);
        }
        shadowOf(getMainLooper()).idle();
    }

    public void trace(List<Integer> vertices) {
        vertices.forEach(this::touch);
    }

    /**
     * Drawn once, the line is still to trace; traced, it is drawn over again in dark brown.
     */
    boolean isTraced(int line) {
        ShadowLegacyCanvas drawing = Shadow.extract(canvas);
        int times = 0;
        for (int i = 0; i < drawing.getLinePaintHistoryCount(); i++) {
            ShadowCanvas.LinePaintHistoryEvent drawn = drawing.getDrawnLine(i);
            if (drawn.startX == ResourceManager.line_xaxis1[line] && drawn.startY == ResourceManager.line_yaxis1[line]
                    && drawn.stopX == ResourceManager.line_xaxis2[line] && drawn.stopY == ResourceManager.line_yaxis2[line]) {
                times++;
            }
        }
        return times == 2;
    }

    static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /**
     * The vertices at the line's end 1 and end 2.
     */
    static int[] ends(int line) {
        int[] ends = new int[2];
        for (int i = 0; i < ResourceManager.vertex_xaxis.length; i++) {
            float x = ResourceManager.vertex_xaxis[i] + ResourceManager.vertexWidth;
            float y = ResourceManager.vertex_yaxis[i] + ResourceManager.vertexHeight;
            if (x == ResourceManager.line_xaxis1[line] && y == ResourceManager.line_yaxis1[line]) {
                ends[0] = i;
            } else if (x == ResourceManager.line_xaxis2[line] && y == ResourceManager.line_yaxis2[line]) {
                ends[1] = i;
            }
        }
        return ends;
    }

    /**
     * A touch order that traces the whole level under the mode's rules, found by trying each way
     * on, starting where more traces leave than arrive.
     */
    public List<Integer> solution() {
        int[][] left = new int[ResourceManager.noOfAvailablePath.length][];
        for (int i = 0; i < left.length; i++) {
            left[i] = ResourceManager.noOfAvailablePath[i].clone();
        }
        Comparator<Integer> surplusFirst = Comparator.comparingInt(v -> {
            int out = IntStream.of(left[v]).sum();
            int in = IntStream.range(0, left.length).map(u -> left[u][v]).sum();
            return in - out - out % 2;
        });
        for (int start : IntStream.range(0, left.length).boxed().sorted(surplusFirst).collect(Collectors.toList())) {
            List<Integer> path = new ArrayList<>(List.of(start));
            if (extend(left, start, path)) {
                return path;
            }
        }
        throw new AssertionError("no trace finishes the level");
    }

    private boolean extend(int[][] left, int at, List<Integer> path) {
        if (Stream.of(left).allMatch(row -> IntStream.of(row).allMatch(traces -> traces == 0))) {
            return true;
        }
        for (int next = 0; next < left.length; next++) {
            int forward = left[at][next];
            int backward = left[next][at];
            if (forward == 0) {
                continue;
            }
            // As the board counts traces: a 2 drops to 1 (the way back too, where it is 2), a 1
            // clears both ways.
            left[at][next] = forward - 1;
            left[next][at] = forward == 2 ? (backward == 2 ? 1 : backward) : 0;
            path.add(next);
            if (extend(left, partner(next), path)) {
                return true;
            }
            path.remove(path.size() - 1);
            left[at][next] = forward;
            left[next][at] = backward;
        }
        return false;
    }

    int partner(int vertex) {
        if (gameType == 5 && vertex == ResourceManager.swap_vertex1) {
            return ResourceManager.swap_vertex2;
        }
        if (gameType == 5 && vertex == ResourceManager.swap_vertex2) {
            return ResourceManager.swap_vertex1;
        }
        return vertex;
    }
}
