package org.andengine.audio.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import java.io.IOException;

/**
 * Stand-in for AndEngine's SoundFactory: loads an asset into the SoundManager's SoundPool.
 */
public final class SoundFactory {

    private SoundFactory() {
    }

    public static Sound createSoundFromAsset(SoundManager pSoundManager, Context pContext, String pAssetPath) throws IOException {
        try (AssetFileDescriptor descriptor = pContext.getAssets().openFd(pAssetPath)) {
            // pSoundManager only lends its SoundPool here; AndEngine's SoundFactory also adds the
            // new Sound to it.
            return new Sound(pSoundManager.getSoundPool(), pSoundManager.getSoundPool().load(descriptor, 1));
        }
    }
}
