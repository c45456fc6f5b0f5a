/*
 * Loads the game's sound effects and looping game music from assets into static fields once. After
 * that, any screen can play or pause them through static methods that first ask SharedPrefUtils
 * whether sound or music is enabled. loadSoundsAndMusicInAdvance starts the music load on a new
 * thread and loads the five effects on the calling thread, so the effects are ready when it
 * returns but the game music may not be. Some wrappers catch and print exceptions, while others
 * let them reach the caller.
 */
package com.lanvarex.connect.util;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * Static holders for preloaded sounds and music. Every play and pause here, except the game
 * music's pause, is skipped while the matching SharedPrefUtils setting is off. Any field can be
 * null if loading failed or has not finished, and every method checks for that.
 */
public final class SoundUtils {
    public static Sound tap;
    public static Sound lose;
    public static Sound win;
    public static Sound bgMusicMainMenu;
    public static Music bgMusicGame;
    public static Sound waterDrip, starSound;

    private SoundUtils() {
    }


    public static void loadSoundsAndMusicInAdvance(BaseGameActivity activity) {
        loadBackgroundMusic(activity);
        loadSound(activity);
    }

    private static void loadBackgroundMusic(BaseGameActivity activity) {
        // The thread is neither joined nor kept, so nothing signals when bgMusicGame becomes
        // non-null; until then playBgMusicGame does nothing, and nothing here retries it.
        new Thread(() -> loadBgMusicGame(activity)).start();
    }

    private static void loadBgMusicGame(BaseGameActivity activity) {
        try {
            // AndEngine Music is backed by a MediaPlayer rather than a SoundPool, which suits a
            // long track; setLooping(true) makes it repeat until paused.
            bgMusicGame = MusicFactory.createMusicFromAsset(activity.getMusicManager(), activity, "sfx/paracuit.mp4");
            bgMusicGame.setLooping(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void playBgMusicGame() {
        try {
            // Checked on every call, so turning music off stops later calls from starting the
            // track but does not stop one that is already playing.
            if (!SharedPrefUtils.getMusicStatus()) {
                return;
            }
            if (bgMusicGame != null) {
                bgMusicGame.play();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void pauseBgMusicGame() {
        try {
            // Not gated on the music setting, so a track that plays when music is switched off
            // still pauses.
            if (bgMusicGame != null) {
                bgMusicGame.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void playBgMusicMainMenu() {
        if (!SharedPrefUtils.getMusicStatus()) {
            return;
        }
        if (bgMusicMainMenu != null) {
            bgMusicMainMenu.play();
        }
    }

    public static void pauseBgMusicMainMenu() {
        // Unlike pauseBgMusicGame, this pause is skipped when music is off, so a menu track
        // started while music was on keeps playing through this method after music is switched
        // off.
        if (!SharedPrefUtils.getMusicStatus()) {
            return;
        }
        if (bgMusicMainMenu != null) {
            bgMusicMainMenu.pause();
        }
    }

    public static void playStarSound() {
        try {
            if (!SharedPrefUtils.getSoundStatus()) {
                return;
            }
            if (starSound != null) {
                starSound.play();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void loadSound(BaseGameActivity activity) {
        try {
            // All five loads share one try, so one failure stops the rest. For example, if win.mp3
            // throws, tap and lose are set but win, waterDrip and starSound stay null.
            tap = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "sfx/tap.wav");
            lose = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "sfx/lose.mp3");
            win = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "sfx/win.mp3");
            waterDrip = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "sfx/Water Drip 02.wav");
            starSound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "sfx/music_marimba_chord.wav");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void playTapSound() {
        try {
            if (!SharedPrefUtils.getSoundStatus()) {
                return;
            }
            if (tap != null) {
                tap.play();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void pauseTapSound() {
        // The pauses for tap, lose and win are gated on the sound setting too, so with sound off
        // they return without touching the sound.
        if (!SharedPrefUtils.getSoundStatus()) {
            return;
        }
        if (tap != null) {
            tap.pause();
        }
    }

    /**
     * This method has no try, like the other unwrapped ones, so an exception from the settings
     * lookup or from play reaches the caller.
     */
    public static void playLoseSound() {
        if (!SharedPrefUtils.getSoundStatus()) {
            return;
        }
        if (lose != null) {
            lose.play();
        }
    }

    public static void pauseLoseSound() {
        if (!SharedPrefUtils.getSoundStatus()) {
            return;
        }
        if (lose != null) {
            lose.pause();
        }
    }

    public static void playWinSound() {
        try {
            if (!SharedPrefUtils.getSoundStatus()) {
                return;
            }
            if (win != null) {
                win.play();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void pauseWinSound() {
        if (!SharedPrefUtils.getSoundStatus()) {
            return;
        }
        if (win != null) {
            win.pause();
        }
    }

    public static void playWaterDripSound() {
        if (!SharedPrefUtils.getSoundStatus()) {
            return;
        }
        if (waterDrip != null) {
            waterDrip.play();
        }
    }
}
