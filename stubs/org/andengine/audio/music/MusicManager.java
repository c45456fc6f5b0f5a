package org.andengine.audio.music;

/**
 * Stand-in for AndEngine's MusicManager. Each Music plays through its own MediaPlayer, so there is
 * nothing to share here.
 */
public class MusicManager {
}
