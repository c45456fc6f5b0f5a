package org.andengine.audio.music;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Stand-in for AndEngine's MusicFactory: opens an asset in a prepared MediaPlayer.
 */
public final class MusicFactory {

    private MusicFactory() {
    }

    public static Music createMusicFromAsset(MusicManager pMusicManager, Context pContext, String pAssetPath) throws IOException {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try (AssetFileDescriptor descriptor = pContext.getAssets().openFd(pAssetPath)) {
            mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
        }
        mediaPlayer.prepare();
        // AndEngine's MusicFactory also adds the new Music to pMusicManager; this stub ignores
        // that argument.
        return new Music(mediaPlayer);
    }
}
