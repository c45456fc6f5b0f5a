package com.lanvarex.connect.common;

import com.caramelads.sdk.CaramelAds;
import com.lanvarex.connect.game.HelpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void aLoadedAdIsShownAndEveryFifthMissCachesAgain() {
        BaseActivity screen = Robolectric.buildActivity(HelpActivity.class).setup().get();
        // Ready once the screen set the SDK up, it cached an ad at once.
        assertTrue(CaramelAds.isLoaded());

        screen.showInterstitialAds();
        screen.showInterstitialAds();
        screen.showInterstitialAds();
        CaramelAds.cache(screen);
        screen.showInterstitialAds();

        // The shown ad started the count again: only the fifth miss after it caches.
        boolean[] loadedAfterMiss = new boolean[5];
        for (int miss = 0; miss < 5; miss++) {
            screen.showInterstitialAds();
            loadedAfterMiss[miss] = CaramelAds.isLoaded();
        }
        assertEquals("[false, false, false, false, true]", java.util.Arrays.toString(loadedAfterMiss));
    }
}
