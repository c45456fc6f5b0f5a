package com.onesignal;

import android.content.Context;

/**
 * Stand-in for OneSignal's push-notification SDK, which does not resolve under Maven here. It keeps
 * what it is given and sends nothing.
 */
public final class OneSignal {

    private static Context appContext;
    private static String appId;

    private OneSignal() {
    }

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setAppId(String newAppId) {
        appId = newAppId;
    }
}
