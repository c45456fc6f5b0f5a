/*
 * Turns the level strings of the per-mode resource classes into the static arrays the game reads,
 * and gives those classes their star-time maps. Nothing here belongs to an instance. setData()
 * copies sizes from GameActivity and LevelActivity into static fields, and each getLevel...Data
 * method passes its own number to loadLevel, which uses those sizes. So setData() must run first;
 * otherwise every circle is placed at 0,0. Each load builds new arrays and overwrites the public
 * fields, so code still holding an old array keeps the old level.
 */
package com.lanvarex.connect.resources;

import com.lanvarex.connect.common.CommonConstants.GameType;
import com.lanvarex.connect.game.GameActivity;
import com.lanvarex.connect.level.LevelActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds the level GameActivity plays: setData() takes the game area's size and the circle's half
 * size, then getLevel...Data(gameType) loads one level of that mode into the static fields.
 * <p>
 * A level is one line of text: its star times "a,b", then one word a line, then in Swap Trace a
 * word "*" with the two swap vertices. A line word names its two ends as grid cells, 'a' + row *
 * COLUMNS + column, end 1 first; "=" marks a red line, traced twice, and ">" an arrowed one,
 * traced only from end 1 to end 2. The grid cells the level uses are spread over the game area.
 */
public class ResourceManager {

    /**
     * Cells run four to a row: 'a' to 'd' are row 0, 'e' starts row 1, and 't' (19) is row 4,
     * column 3. Changing this value moves every cell of every level.
     */
    private static final int COLUMNS = 4;

    /**
     * The top-left of each circle bitmap.
     */
    public static float[] vertex_xaxis, vertex_yaxis;
    /**
     * Each line's two ends, the centres of its circles.
     */
    public static float[] line_xaxis1, line_yaxis1, line_xaxis2, line_yaxis2;
    /**
     * 1 for a red line, 0 for a brown one; 1 for an arrowed line, else 0.
     */
    public static int[] line_color, line_arrow;
    /**
     * Traces left on the edge [from][to].
     */
    public static int[][] noOfAvailablePath;
    /**
     * These are vertex indexes into vertex_xaxis, not cell numbers. They are set only when a level
     * ends with a "*" word; otherwise they keep the values of the level loaded before.
     */
    public static int swap_vertex1, swap_vertex2;
    /**
     * loadLevel subtracts these from a slot's centre to get a bitmap's top-left, then adds them
     * back for line ends. So a circle is centred on its slot, as long as these are half the bitmap
     * size.
     */
    public static float vertexWidth, vertexHeight;

    /**
     * The game area that the used cells are spread over. Positions run from 0 to these values.
     */
    private static float width, height;

    /**
     * These values are read only when a level loads, so a size change after a load takes effect
     * from the next load.
     */
    public static void setData() {
        width = GameActivity.width;
        height = GameActivity.height;
        vertexWidth = LevelActivity.vertexWidth;
        vertexHeight = LevelActivity.vertexHeight;
    }

    /**
     * Level n is entry n-1 of the mode's list. Each getLevel...Data method below differs only in
     * the number it passes, and a number past the end of the list throws
     * ArrayIndexOutOfBoundsException in loadLevel.
     */
    public static void getLevelOneData(int gameType) {
        loadLevel(gameType, 1);
    }

    public static void getLevelTwoData(int gameType) {
        loadLevel(gameType, 2);
    }

    public static void getLevelThreeData(int gameType) {
        loadLevel(gameType, 3);
    }

    public static void getLevelFourData(int gameType) {
        loadLevel(gameType, 4);
    }

    public static void getLevelFiveData(int gameType) {
        loadLevel(gameType, 5);
    }

    public static void getLevelSixData(int gameType) {
        loadLevel(gameType, 6);
    }

    public static void getLevelSevenData(int gameType) {
        loadLevel(gameType, 7);
    }

    public static void getLevelEightData(int gameType) {
        loadLevel(gameType, 8);
    }

    public static void getLevelNineData(int gameType) {
        loadLevel(gameType, 9);
    }

    public static void getLevelTenData(int gameType) {
        loadLevel(gameType, 10);
    }

    public static void getLevelElevenData(int gameType) {
        loadLevel(gameType, 11);
    }

    public static void getLevelTwelveData(int gameType) {
        loadLevel(gameType, 12);
    }

    public static void getLevelThirteenData(int gameType) {
        loadLevel(gameType, 13);
    }

    public static void getLevelFourteenData(int gameType) {
        loadLevel(gameType, 14);
    }

    public static void getLevelFifteenData(int gameType) {
        loadLevel(gameType, 15);
    }

    public static void getLevelSixteenData(int gameType) {
        loadLevel(gameType, 16);
    }

    public static void getLevelSeventeenData(int gameType) {
        loadLevel(gameType, 17);
    }

    public static void getLevelEighteenData(int gameType) {
        loadLevel(gameType, 18);
    }

    public static void getLevelNineteenData(int gameType) {
        loadLevel(gameType, 19);
    }

    public static void getLevelTwentyData(int gameType) {
        loadLevel(gameType, 20);
    }

    public static void getLevelTwentyOneData(int gameType) {
        loadLevel(gameType, 21);
    }

    public static void getLevelTwentyTwoData(int gameType) {
        loadLevel(gameType, 22);
    }

    public static void getLevelTwentyThreeData(int gameType) {
        loadLevel(gameType, 23);
    }

    public static void getLevelTwentyFourData(int gameType) {
        loadLevel(gameType, 24);
    }

    public static void getLevelTwentyFiveData(int gameType) {
        loadLevel(gameType, 25);
    }

    public static void getLevelTwentySixData(int gameType) {
        loadLevel(gameType, 26);
    }

    public static void getLevelTwentySevenData(int gameType) {
        loadLevel(gameType, 27);
    }

    public static void getLevelTwentyEightData(int gameType) {
        loadLevel(gameType, 28);
    }

    public static void getLevelTwentyNineData(int gameType) {
        loadLevel(gameType, 29);
    }

    public static void getLevelThirtyData(int gameType) {
        loadLevel(gameType, 30);
    }

    public static void getLevelThirtyOneData(int gameType) {
        loadLevel(gameType, 31);
    }

    public static void getLevelThirtyTwoData(int gameType) {
        loadLevel(gameType, 32);
    }

    public static void getLevelThirtyThreeData(int gameType) {
        loadLevel(gameType, 33);
    }

    public static void getLevelThirtyFourData(int gameType) {
        loadLevel(gameType, 34);
    }

    public static void getLevelThirtyFiveData(int gameType) {
        loadLevel(gameType, 35);
    }

    public static void getLevelThirtySixData(int gameType) {
        loadLevel(gameType, 36);
    }

    public static void getLevelThirtySevenData(int gameType) {
        loadLevel(gameType, 37);
    }

    public static void getLevelThirtyEightData(int gameType) {
        loadLevel(gameType, 38);
    }

    public static void getLevelThirtyNineData(int gameType) {
        loadLevel(gameType, 39);
    }

    public static void getLevelFortyData(int gameType) {
        loadLevel(gameType, 40);
    }

    public static void getLevelFortyOneData(int gameType) {
        loadLevel(gameType, 41);
    }

    public static void getLevelFortyTwoData(int gameType) {
        loadLevel(gameType, 42);
    }

    public static void getLevelFortyThreeData(int gameType) {
        loadLevel(gameType, 43);
    }

    public static void getLevelFortyFourData(int gameType) {
        loadLevel(gameType, 44);
    }

    public static void getLevelFortyFiveData(int gameType) {
        loadLevel(gameType, 45);
    }

    public static void getLevelFortySixData(int gameType) {
        loadLevel(gameType, 46);
    }

    public static void getLevelFortySevenData(int gameType) {
        loadLevel(gameType, 47);
    }

    public static void getLevelFortyEightData(int gameType) {
        loadLevel(gameType, 48);
    }

    public static void getLevelFortyNineData(int gameType) {
        loadLevel(gameType, 49);
    }

    public static void getLevelFiftyData(int gameType) {
        loadLevel(gameType, 50);
    }

    public static void getLevelFiftyOneData(int gameType) {
        loadLevel(gameType, 51);
    }

    public static void getLevelFiftyTwoData(int gameType) {
        loadLevel(gameType, 52);
    }

    public static void getLevelFiftyThreeData(int gameType) {
        loadLevel(gameType, 53);
    }

    public static void getLevelFiftyFourData(int gameType) {
        loadLevel(gameType, 54);
    }

    public static void getLevelFiftyFiveData(int gameType) {
        loadLevel(gameType, 55);
    }

    public static void getLevelFiftySixData(int gameType) {
        loadLevel(gameType, 56);
    }

    public static void getLevelFiftySevenData(int gameType) {
        loadLevel(gameType, 57);
    }

    public static void getLevelFiftyEightData(int gameType) {
        loadLevel(gameType, 58);
    }

    public static void getLevelFiftyNineData(int gameType) {
        loadLevel(gameType, 59);
    }

    public static void getLevelSixtyData(int gameType) {
        loadLevel(gameType, 60);
    }

    public static void getLevelSixtyOneData(int gameType) {
        loadLevel(gameType, 61);
    }

    public static void getLevelSixtyTwoData(int gameType) {
        loadLevel(gameType, 62);
    }

    public static void getLevelSixtyThreeData(int gameType) {
        loadLevel(gameType, 63);
    }

    public static void getLevelSixtyFourData(int gameType) {
        loadLevel(gameType, 64);
    }

    public static void getLevelSixtyFiveData(int gameType) {
        loadLevel(gameType, 65);
    }

    public static void getLevelSixtySixData(int gameType) {
        loadLevel(gameType, 66);
    }

    public static void getLevelSixtySevenData(int gameType) {
        loadLevel(gameType, 67);
    }

    public static void getLevelSixtyEightData(int gameType) {
        loadLevel(gameType, 68);
    }

    public static void getLevelSixtyNineData(int gameType) {
        loadLevel(gameType, 69);
    }

    public static void getLevelSeventyData(int gameType) {
        loadLevel(gameType, 70);
    }

    public static void getLevelSeventyOneData(int gameType) {
        loadLevel(gameType, 71);
    }

    public static void getLevelSeventyTwoData(int gameType) {
        loadLevel(gameType, 72);
    }

    public static void getLevelSeventyThreeData(int gameType) {
        loadLevel(gameType, 73);
    }

    public static void getLevelSeventyFourData(int gameType) {
        loadLevel(gameType, 74);
    }

    public static void getLevelSeventyFiveData(int gameType) {
        loadLevel(gameType, 75);
    }

    public static void getLevelSeventySixData(int gameType) {
        loadLevel(gameType, 76);
    }

    public static void getLevelSeventySevenData(int gameType) {
        loadLevel(gameType, 77);
    }

    public static void getLevelSeventyEightData(int gameType) {
        loadLevel(gameType, 78);
    }

    public static void getLevelSeventyNineData(int gameType) {
        loadLevel(gameType, 79);
    }

    public static void getLevelEightyData(int gameType) {
        loadLevel(gameType, 80);
    }

    public static void getLevelEightyOneData(int gameType) {
        loadLevel(gameType, 81);
    }

    public static void getLevelEightyTwoData(int gameType) {
        loadLevel(gameType, 82);
    }

    public static void getLevelEightyThreeData(int gameType) {
        loadLevel(gameType, 83);
    }

    public static void getLevelEightyFourData(int gameType) {
        loadLevel(gameType, 84);
    }

    public static void getLevelEightyFiveData(int gameType) {
        loadLevel(gameType, 85);
    }

    public static void getLevelEightySixData(int gameType) {
        loadLevel(gameType, 86);
    }

    public static void getLevelEightySevenData(int gameType) {
        loadLevel(gameType, 87);
    }

    public static void getLevelEightyEightData(int gameType) {
        loadLevel(gameType, 88);
    }

    public static void getLevelEightyNineData(int gameType) {
        loadLevel(gameType, 89);
    }

    public static void getLevelNinetyData(int gameType) {
        loadLevel(gameType, 90);
    }

    public static void getLevelNinetyOneData(int gameType) {
        loadLevel(gameType, 91);
    }

    public static void getLevelNinetyTwoData(int gameType) {
        loadLevel(gameType, 92);
    }

    public static void getLevelNinetyThreeData(int gameType) {
        loadLevel(gameType, 93);
    }

    public static void getLevelNinetyFourData(int gameType) {
        loadLevel(gameType, 94);
    }

    public static void getLevelNinetyFiveData(int gameType) {
        loadLevel(gameType, 95);
    }

    public static void getLevelNinetySixData(int gameType) {
        loadLevel(gameType, 96);
    }

    public static void getLevelNinetySevenData(int gameType) {
        loadLevel(gameType, 97);
    }

    public static void getLevelNinetyEightData(int gameType) {
        loadLevel(gameType, 98);
    }

    public static void getLevelNinetyNineData(int gameType) {
        loadLevel(gameType, 99);
    }

    /**
     * Asks for entry 99 of the chosen list. With a shorter list, the lookup throws, as for any
     * number past its end.
     */
    public static void getLevelHundredData(int gameType) {
        loadLevel(gameType, 100);
    }

    /**
     * The star times of each level, by level number.
     */
    static HashMap<Integer, String> starsOf(String[] levels) {
        HashMap<Integer, String> stars = new HashMap<>();
        for (int i = 0; i < levels.length; i++) {
            // Keys start at 1, so key n matches level n. The value is everything before the first
            // space, e.g. "8,16" from "8,16 cb> dc> hd> ch>". A line without a space makes indexOf
            // return -1, and substring then throws while the calling resource class is being
            // initialised.
            stars.put(i + 1, levels[i].substring(0, levels[i].indexOf(' ')));
        }
        return stars;
    }

    /**
     * Picks the list for a game type. The star map and the board of a mode both read from that
     * same array.
     */
    private static String[] levelsOf(int gameType) {
        switch (gameType) {
            case GameType.DIRECTIONAL_TRACE:
                return DirectionalTraceResource.levels;
            case GameType.DOUBLE_TRACE:
                return DoubleTraceResource.levels;
            case GameType.DOUBLE_TROUBLE:
                return DoubleTroubleResource.levels;
            case GameType.SWAP_TRACE:
                return SwapTraceResource.levels;
            // Any other value, unknown ones included, gets SingleTraceResource's list.
            default:
                return SingleTraceResource.levels;
        }
    }

    private static void loadLevel(int gameType, int level) {
        // Words must be separated by single spaces. Two spaces in a row make an empty word, and
        // its charAt(0) below throws.
        String[] words = levelsOf(gameType)[level - 1].split(" ");
        List<String> lines = new ArrayList<>();
        List<Integer> cells = new ArrayList<>();
        // Starts at 1 to skip the star times in word 0.
        for (int i = 1; i < words.length; i++) {
            // A "*" word's letters are swap vertices, not line ends. Skipping the word here keeps
            // it from adding circles, and it is read after the loop.
            if (words[i].startsWith("*")) {
                continue;
            }
            lines.add(words[i]);
            for (int end = 0; end < 2; end++) {
                // Only chars 0 and 1 are read, so a trailing "=" or ">" does not affect the cells.
                // For example, 'h' gives 7, which is row 1, column 3.
                int cell = words[i].charAt(end) - 'a';
                // Vertices are numbered by first appearance. In "cb> dc> hd> ch>" the order is c,
                // b, d, h, giving indexes 0 to 3, and a cell shared by several lines is added
                // once.
                if (!cells.contains(cell)) {
                    cells.add(cell);
                }
            }
        }

        // Finds the bounding box of the used cells, so a level fills the whole game area whatever
        // corner of the grid it uses. The starting values are replaced by the first cell.
        int minColumn = Integer.MAX_VALUE, maxColumn = 0, minRow = Integer.MAX_VALUE, maxRow = 0;
        for (int cell : cells) {
            minColumn = Math.min(minColumn, cell % COLUMNS);
            maxColumn = Math.max(maxColumn, cell % COLUMNS);
            minRow = Math.min(minRow, cell / COLUMNS);
            maxRow = Math.max(maxRow, cell / COLUMNS);
        }
        // For Directional Trace level 1, columns 1 to 3 give 3 columns of width/3, and rows 0 to 1
        // give 2 rows of height/2.
        float columnWidth = width / (maxColumn - minColumn + 1);
        float rowHeight = height / (maxRow - minRow + 1);
        vertex_xaxis = new float[cells.size()];
        vertex_yaxis = new float[cells.size()];
        for (int i = 0; i < cells.size(); i++) {
            // Each cell sits at the middle of its slot. For cell c (column 2) in that level: (2 -
            // 1 + 0.5) * width/3 = width/2, minus vertexWidth gives the left edge.
            vertex_xaxis[i] = (cells.get(i) % COLUMNS - minColumn + 0.5f) * columnWidth - vertexWidth;
            // For the same level, row 0 is centred at 0.5 * height/2 = height/4, and cell h in row
            // 1 is centred at 1.5 * height/2 = 3 * height/4.
            vertex_yaxis[i] = (cells.get(i) / COLUMNS - minRow + 0.5f) * rowHeight - vertexHeight;
        }

        int count = lines.size();
        line_xaxis1 = new float[count];
        line_yaxis1 = new float[count];
        line_xaxis2 = new float[count];
        line_yaxis2 = new float[count];
        line_color = new int[count];
        line_arrow = new int[count];
        // The matrix is square over vertex indexes. A pair that no line joins stays 0, meaning no
        // trace is available.
        noOfAvailablePath = new int[cells.size()][cells.size()];
        for (int i = 0; i < count; i++) {
            String line = lines.get(i);
            // Maps each end's cell back to its vertex index. The cell is always found, because the
            // first loop added both ends of every line word.
            int from = cells.indexOf(line.charAt(0) - 'a');
            int to = cells.indexOf(line.charAt(1) - 'a');
            // Computed as DemoView computes a traced edge's ends, which it matches exactly.
            line_xaxis1[i] = vertex_xaxis[from] + vertexWidth;
            line_yaxis1[i] = vertex_yaxis[from] + vertexHeight;
            line_xaxis2[i] = vertex_xaxis[to] + vertexWidth;
            line_yaxis2[i] = vertex_yaxis[to] + vertexHeight;
            // contains() ignores marker order and position, so a "=>" word is both red and
            // arrowed.
            line_color[i] = line.contains("=") ? 1 : 0;
            line_arrow[i] = line.contains(">") ? 1 : 0;
            // A brown line allows one trace from end 1 to end 2, and a red one allows two.
            noOfAvailablePath[from][to] = line_color[i] + 1;
            // An arrow closes the reverse direction. "dc=>" gives [d][c] = 2 and [c][d] = 0. A
            // later word for the same pair, in either order, overwrites these entries.
            noOfAvailablePath[to][from] = line_arrow[i] == 1 ? 0 : line_color[i] + 1;
        }

        // Only the last word is checked, so the "*" word must come last to be used.
        String swap = words[words.length - 1];
        if (swap.startsWith("*")) {
            // Swap letters become vertex indexes the same way line ends do. In "8,16 kf ba af bg
            // *fb" the vertices are k, f, b, a, g, so f is 1 and b is 2. A letter used by no line
            // would give -1.
            swap_vertex1 = cells.indexOf(swap.charAt(1) - 'a');
            swap_vertex2 = cells.indexOf(swap.charAt(2) - 'a');
        }
    }
}
