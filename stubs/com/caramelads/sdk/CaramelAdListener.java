package com.caramelads.sdk;

/**
 * Stand-in for the CaramelAds SDK's listener (an ad SDK that is not served): what the SDK reports.
 */
public interface CaramelAdListener {

    void sdkReady();

    void sdkFailed();

    void adLoaded();

    void adFailed();

    void adOpened();

    void adClicked();

    void adClosed();
}
