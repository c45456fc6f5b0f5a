package org.andengine.audio.music;

import android.media.MediaPlayer;

/**
 * Stand-in for AndEngine's Music: one asset, played through Android's MediaPlayer.
 */
public class Music {

    private final MediaPlayer mediaPlayer;

    Music(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    public void play() {
        mediaPlayer.start();
    }

    public void pause() {
        mediaPlayer.pause();
    }

    public void setLooping(boolean looping) {
        mediaPlayer.setLooping(looping);
    }
}
