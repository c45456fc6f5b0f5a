/*
 * Stores small app settings as key-value pairs in one private SharedPreferences file: three
 * separate level counters, the screen width and height, and on/off strings for sound and
 * vibration. Each setter opens the file, puts one value and calls apply. Each getter reads one key
 * and returns a default when that key has never been written. The methods are static and hold no
 * state of their own, so any Context of the app reaches the same values.
 */
package com.lanvarex.connect.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedData {
    /**
     * Public and not final, so reassigning it sends every later read and write to a different
     * file. SharedPrefUtils keeps its own field with the same value, and that field would not
     * follow such a change.
     */
    public static String PREFERENCE_NAME = "ONE_TOUCH_CONNECT";
    private static final String NORMAL_LEVEL_NUMBER_KEY = "NORMAL_LEVEL_NUMBER";
    private static final String TIMER_LEVEL_NUMBER_KEY = "TIMER_LEVEL_NUMBER";
    private static final String ONE_TOUCH_LEVEL_NUMBER_KEY = "ONE_TOUCH_LEVEL_NUMBER";
    private static final String SCREEN_WIDTH_KEY = "SCREEN_WIDTH";
    private static final String SCREEN_HEIGHT_KEY = "SCREEN_HEIGHT";
    private static final String SOUND_ON_OFF_KEY = "SOUND_ON_OFF";
    /**
     * SharedPrefUtils stores a boolean under this same key in a file of the same name, while this
     * class stores a String there. SharedPreferences throws ClassCastException when a key is read
     * as a type other than the one stored, so whichever class wrote the key last decides which
     * getter succeeds.
     */
    private static final String VIBRATION_ON_OFF_KEY = "VIBRATION_ON_OFF";

    public static void set_Normal_Level_Number(Context context, int levelNumber) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor Ed = sp.edit();
        Ed.putInt(NORMAL_LEVEL_NUMBER_KEY, levelNumber);
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // getter called right after already sees the new value, but a disk failure is not reported
        // to the caller.
        Ed.apply();
    }

    public static int get_Normal_Level_Number(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        // Returns 1 before any level number is saved; the timer and one-touch counters below use
        // their own keys with the same default, so each counter starts at 1 on its own.
        return sp.getInt(NORMAL_LEVEL_NUMBER_KEY, 1);
    }

    public static void set_Timer_Level_Number(Context context, int levelNumber) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor Ed = sp.edit();
        Ed.putInt(TIMER_LEVEL_NUMBER_KEY, levelNumber);
        Ed.apply();
    }

    public static int get_Timer_Level_Number(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return sp.getInt(TIMER_LEVEL_NUMBER_KEY, 1);
    }

    public static void set_One_Touch_Level_Number(Context context, int levelNumber) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor Ed = sp.edit();
        Ed.putInt(ONE_TOUCH_LEVEL_NUMBER_KEY, levelNumber);
        Ed.apply();
    }

    public static int get_One_Touch_Level_Number(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return sp.getInt(ONE_TOUCH_LEVEL_NUMBER_KEY, 1);
    }

    public static void set_Screen_Width(Context context, float screenWidth) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor Ed = sp.edit();
        Ed.putFloat(SCREEN_WIDTH_KEY, screenWidth);
        Ed.apply();
    }

    public static float get_Screen_Width(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        // Returns 0 until set_Screen_Width runs; float division by that 0 yields Infinity or NaN
        // instead of throwing.
        return sp.getFloat(SCREEN_WIDTH_KEY, 0);
    }

    public static void set_Screen_Height(Context context, float screenHeight) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor Ed = sp.edit();
        Ed.putFloat(SCREEN_HEIGHT_KEY, screenHeight);
        Ed.apply();
    }

    public static float get_Screen_Height(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return sp.getFloat(SCREEN_HEIGHT_KEY, 0);
    }

    public static void setSoundStatus(Context context, String value) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor Ed = sp.edit();
        Ed.putString(SOUND_ON_OFF_KEY, value);
        Ed.apply();
    }

    public static String getSoundStatus(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        // Any stored string is returned as is, with no check against on or off; only a missing key
        // yields the default on.
        return sp.getString(SOUND_ON_OFF_KEY, "on");
    }

    public static void setVibrationStatus(Context context, String value) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor Ed = sp.edit();
        Ed.putString(VIBRATION_ON_OFF_KEY, value);
        Ed.apply();
    }

    public static String getVibrationStatus(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        // Defaults to on like sound, whereas SharedPrefUtils.getVibrationStatus reads the same key
        // with a default of false.
        return sp.getString(VIBRATION_ON_OFF_KEY, "on");
    }
}
