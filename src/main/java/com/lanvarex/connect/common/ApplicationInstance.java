/*
 * Application subclass that stores itself in a static field when created, so static helpers can
 * reach an application context through getInstance(). It then calls
 * DatabaseHelper.getHelperInstance() and starts the push SDK.
 */
package com.lanvarex.connect.common;

import androidx.multidex.MultiDexApplication;

import com.onesignal.OneSignal;

public class ApplicationInstance extends MultiDexApplication {

    private static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";

    private static ApplicationInstance applicationInstance;

    public static ApplicationInstance getInstance() {
        return applicationInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This is set before the helper and SDK calls so that any code they run can already use
        // getInstance(). getInstance() returns null until this line has run.
        applicationInstance = this;
        DatabaseHelper.getHelperInstance();
        setUpOneSignalSDK();
    }

    private void setUpOneSignalSDK() {
        // OneSignal Initialization
        OneSignal.initWithContext(this);
        OneSignal.setAppId(ONESIGNAL_APP_ID);
    }

}
