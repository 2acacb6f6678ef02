/*
 * Reads connection state from ConnectivityManager and the Wi-Fi MAC address from WifiManager. When
 * a service or its info is missing, it returns false or an empty string.
 */
package com.cn.melritia.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * The device's network state.
 */
public class NetworkImpl {

    /**
     * Whether a network is connected.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo() is null when there is no default network, e.g. in airplane mode,
        // and that counts as not connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The kind of the connected network ("WIFI", "MOBILE", ...), "" when none is connected.
     */
    public static String getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A network that exists but is still connecting also gives an empty string.
        return info != null && info.isConnected() ? info.getTypeName() : "";
    }

    /**
     * The Wi-Fi MAC address the system gives out, "" when there is none.
     */
    @SuppressWarnings("deprecation")
    public static String getMacAddress(Context context) {
        // The application context is used because a WifiManager taken from an activity context can
        // hold that activity and leak it on older Android releases.
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = manager == null ? null : manager.getConnectionInfo();
        // Recent Android releases return a fixed placeholder here rather than the device's own
        // address.
        String mac = info == null ? null : info.getMacAddress();
        return mac == null ? "" : mac;
    }
}
