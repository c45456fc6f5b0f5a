/*
 * Reports whether the device has a connected network by checking Wi-Fi, then mobile data, then
 * whatever network is active, and returns true at the first connected one.
 */
package com.lanvarex.connect.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 
 * This class holds network utility helper methods
 * 
 *
 */
public final class NetworkUtils {

	private NetworkUtils() {
	}

    public static boolean isDeviceOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // getNetworkInfo returns null when the device lacks that transport, hence the null checks.
        NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifi != null) {
            if (wifi.isConnected()) {
                return true;
            }
        }

        NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobile != null) {
            if (mobile.isConnected()) {
                return true;
            }
        }

        // Fallback for other transports such as Ethernet. No active network, or an active one that
        // is not connected, gives false.
        NetworkInfo active = cm.getActiveNetworkInfo();
        if (null == active || !active.isConnected()) {
            return false;
        }

        return true;
    }
}
