package org.andengine.audio.sound;

import android.media.AudioManager;
import android.media.SoundPool;

/**
 * Stand-in for AndEngine's SoundManager: the one SoundPool that the game's short sounds play in.
 */
public class SoundManager {

    private final SoundPool soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);

    SoundPool getSoundPool() {
        return soundPool;
    }
}
