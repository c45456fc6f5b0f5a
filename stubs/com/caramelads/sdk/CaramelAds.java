package com.caramelads.sdk;

import android.content.Context;

/**
 * Stand-in for the CaramelAds SDK (an ad SDK that is not served). Nothing is fetched or shown: it
 * is ready once initialized with a listener, cache() loads a placeholder ad, and show() opens and
 * closes that ad and clears it, telling the listener each step.
 */
public final class CaramelAds {

    private static boolean initialized;
    private static boolean loaded;
    private static CaramelAdListener adListener;

    private CaramelAds() {
    }

    public static void initialize(Context context) {
        initialized = true;
    }

    public static void setAdListener(CaramelAdListener listener) {
        adListener = listener;
        if (initialized && listener != null) {
            listener.sdkReady();
        }
    }

    public static boolean isLoaded() {
        return loaded;
    }

    public static void cache(Context context) {
        loaded = true;
        if (adListener != null) {
            adListener.adLoaded();
        }
    }

    public static void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (adListener != null) {
            adListener.adOpened();
            adListener.adClosed();
        }
    }
}
