package com.lanvarex.connect.util;

import android.media.MediaPlayer;

import com.lanvarex.connect.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SoundUtilsTest {

    @Test
    public void musicPlaysOnlyWhileItsSettingIsOn() throws Exception {
        // Robolectric decodes no media: the music asset plays as a 4-second track.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(4000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash screen loads the music on a thread of its own; it loops once loaded.
        for (int wait = 0; wait < 100 && (players.isEmpty() || !players.get(0).isLooping()); wait++) {
            Thread.sleep(50);
        }
        MediaPlayer music = players.get(0);

        SharedPrefUtils.setMusicStatus(RuntimeEnvironment.getApplication(), false);
        SoundUtils.playBgMusicGame();
        assertFalse(music.isPlaying());

        SharedPrefUtils.setMusicStatus(RuntimeEnvironment.getApplication(), true);
        SoundUtils.playBgMusicGame();
        assertTrue(music.isPlaying());
        // Music switched off while it plays still stops when the screen pauses.
        SharedPrefUtils.setMusicStatus(RuntimeEnvironment.getApplication(), false);
        SoundUtils.pauseBgMusicGame();
        assertFalse(music.isPlaying());
    }
}
