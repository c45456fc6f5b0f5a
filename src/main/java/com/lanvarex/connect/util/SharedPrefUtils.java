/*
 * Keeps boolean flags in SharedPreferences. Sound, music, removed ads and purchased hints each
 * live in their own private file, while vibration lives in the same file name that SharedData
 * uses. Setters take a Context and apply one value. The sound, music and vibration getters instead
 * take the application context from ApplicationInstance.getInstance(), which lets Context-free
 * callers such as SoundUtils use them. The ads and hint getters take a Context like the setters.
 */
package com.lanvarex.connect.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanvarex.connect.common.ApplicationInstance;

public class SharedPrefUtils {
    /**
     * Each setting has its own file name and key, so deleting one file resets only that flag.
     */
    public static final String PREFS_NAME = "In_App_purchaed_remove_Ads";
    public static final String PREFS_KEY = "In_App_purchaed_pref_key_remove_Ads";
    public static final String SOUND_SETTINGS_PREFS_NAME = "sound_settings";
    public static final String SOUND_SETTINGS_PREFS_KEY = "sound_settings_key";
    public static final String MUSIC_SETTINGS_PREFS_NAME = "MUSIC_settings";
    public static final String MUSIC_SETTINGS_PREFS_KEY = "MUSIC_settings_key";
    public static final String PREFS_NAME_HINT = "In_App_purchaed_hint_purchase";
    public static final String PREFS_KEY_HINT = "In_App_purchaed_pref_key_hint_purchase";
    public static String PREFERENCE_NAME = "ONE_TOUCH_CONNECT";
    private static final String VIBRATION_ON_OFF_KEY = "VIBRATION_ON_OFF";

    /**
     * The boxed Boolean is unboxed by putBoolean, so passing null throws NullPointerException
     * before anything is stored; the music, ads and hint setters behave the same.
     */
    public static void setSoundStatus(Context context, Boolean value) {
        SharedPreferences sp = context.getSharedPreferences(SOUND_SETTINGS_PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor Ed = sp.edit();
        Ed.putBoolean(SOUND_SETTINGS_PREFS_KEY, value);
        Ed.apply();
    }

    public static boolean getSoundStatus() {
        Context context = ApplicationInstance.getInstance().getApplicationContext();
        SharedPreferences sp = context.getSharedPreferences(SOUND_SETTINGS_PREFS_NAME, Context.MODE_PRIVATE);
        // Defaults to true, as music does below, so both read as enabled until false is stored.
        return sp.getBoolean(SOUND_SETTINGS_PREFS_KEY, true);
    }

    public static void setMusicStatus(Context context, Boolean value) {
        SharedPreferences sp = context.getSharedPreferences(MUSIC_SETTINGS_PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor Ed = sp.edit();
        Ed.putBoolean(MUSIC_SETTINGS_PREFS_KEY, value);
        Ed.apply();
    }

    public static boolean getMusicStatus() {
        Context context = ApplicationInstance.getInstance().getApplicationContext();
        SharedPreferences sp = context.getSharedPreferences(MUSIC_SETTINGS_PREFS_NAME, Context.MODE_PRIVATE);
        return sp.getBoolean(MUSIC_SETTINGS_PREFS_KEY, true);
    }

    public static void setVibrationStatus(Context context, boolean value) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor Ed = sp.edit();
        Ed.putBoolean(VIBRATION_ON_OFF_KEY, value);
        Ed.apply();
    }

    public static boolean getVibrationStatus() {
        Context context = ApplicationInstance.getInstance().getApplicationContext();
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        // Defaults to false, while SharedData's getter for the same key defaults to the string on.
        // If SharedData last wrote a String under this key, getBoolean here throws
        // ClassCastException.
        return sp.getBoolean(VIBRATION_ON_OFF_KEY, false);
    }

    public static void putHasRemovedAds(Context context, Boolean value) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor Ed = sp.edit();
        Ed.putBoolean(PREFS_KEY, value);
        Ed.apply();
    }

    public static boolean getHasRemovedAds(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // An install that has never called putHasRemovedAds reads true here.
        return sp.getBoolean(PREFS_KEY, true);
    }

    public static void putHasHintPurchased(Context context, Boolean value) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME_HINT, Context.MODE_PRIVATE);
        SharedPreferences.Editor Ed = sp.edit();
        Ed.putBoolean(PREFS_KEY_HINT, value);
        Ed.apply();
    }

    public static boolean getHasHintPurchased(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME_HINT, Context.MODE_PRIVATE);
        // Reads false until putHasHintPurchased stores true.
        return sp.getBoolean(PREFS_KEY_HINT, false);
    }
}
