package com.zalrivo.jawy.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Registered for ConnectivityManager.CONNECTIVITY_ACTION; tells the listener whether the device
 * is connected each time the broadcast arrives, including the sticky one sent at registration.
 */
public class InternetReceiver extends BroadcastReceiver {

    private NetContentListener netContentListener;

    public void setNetContentListener(NetContentListener netContentListener) {
        this.netContentListener = netContentListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (netContentListener != null) {
            netContentListener.netContent(info != null && info.isConnected());
        }
    }

    public interface NetContentListener {
        void netContent(boolean content);
    }
}
