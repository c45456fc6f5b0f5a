package org.andengine.audio.sound;

import android.media.SoundPool;

/**
 * Stand-in for AndEngine's Sound: one asset loaded in the SoundManager's SoundPool.
 */
public class Sound {

    private final SoundPool soundPool;
    private final int soundId;
    private int streamId;

    Sound(SoundPool soundPool, int soundId) {
        this.soundPool = soundPool;
        this.soundId = soundId;
    }

    public void play() {
        streamId = soundPool.play(soundId, 1, 1, 1, 0, 1);
    }

    public void pause() {
        soundPool.pause(streamId);
    }
}
