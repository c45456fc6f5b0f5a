/*
 * Shared constants: broadcast action strings, intent-extra keys for passing a level and a game
 * type, landscape camera dimensions in pixels, a level version number, game-type codes and
 * application package IDs.
 */
package com.lanvarex.connect.common;

public class CommonConstants {

    public static final String NETWORK_STATUS_CHANGE_BROADCAST_ACTION = "connect.dots.network_status_change_action";
    public static final int CAMERA_HEIGHT_IN_LANDSCAPE = 1080;
    public static final int CAMERA_WIDTH_IN_LANDSCAPE = 1920;

    public static final String LEVEL_UPDATE_ACTION_BROADCAST_TAG = "com.lanvarex.connect.ACTION_UPDATE_LEVEL_UI";

    public static final String PASSED_LEVEL = "PASSED_LEVEL";
    public static final String PASSED_GAME_TYPE = "PASSED_GAME_TYPE";

    /**
     * Integer codes 1 to 5, one for each puzzle mode.
     */
    public interface GameType {
        int SINGLE_TRACE = 1;
        int DIRECTIONAL_TRACE = 2;
        int DOUBLE_TRACE = 3;
        int DOUBLE_TROUBLE = 4;
        int SWAP_TRACE = 5;
    }

    public static final int LEVEL_VERSION = 1;

    /**
     * Package IDs in the form CommonUtils.openPlayStore expects for its appId argument.
     */
    public interface MoreApps {
        String COLOR_DOTS = "appspartan.freeflow";
        String FUN2COLOR = "kids.fun2.color";
        String FUN2MATH = "appspartan.kids.fun2math";
        String FUN2LEARN = "com.kids.fun2learn";
        String CONNECT_DOTS = "connect.dots";
        String ONE_TOUCH_CONNECT = "com.lanvarex.connect";
        String NETWORK_MANAGER = "com.appspartan.networkmanager";
    }

}
