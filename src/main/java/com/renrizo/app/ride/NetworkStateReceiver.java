/*
 * Broadcast receiver that posts to the default EventBus only when connectivity actually changes.
 * It posts CheckRequest when a connection appears and CheckStatus when the connection is lost. The
 * last known state is held in a static field shared by every instance.
 */
package com.renrizo.app.ride;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renrizo.app.check.CheckRequest;
import com.renrizo.app.check.CheckStatus;

import org.greenrobot.eventbus.EventBus;

public class NetworkStateReceiver extends BroadcastReceiver {

    /**
     * Null until the first broadcast, so the first broadcast always posts an event.
     */
    private static Boolean lastConnected = null;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        boolean hasConnection = AppUtils.isNetworkConnected();
        // The null check must come first, because the comparison unboxes lastConnected and would
        // throw on null.
        if (lastConnected == null || lastConnected != hasConnection) {
            lastConnected = hasConnection;
            if (hasConnection) {
                EventBus.getDefault().post(new CheckRequest());
            } else {
                EventBus.getDefault().post(new CheckStatus());
            }
        }
    }
}
