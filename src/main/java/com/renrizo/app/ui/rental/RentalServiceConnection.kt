/*
 * Posts a RENTAL-mode StartCheck on the default EventBus each time the service binding connects. A
 * disconnect does nothing.
 */
package com.renrizo.app.ui.rental

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.renrizo.app.check.StartCheck
import com.renrizo.app.common.Mode
import org.greenrobot.eventbus.EventBus

class RentalServiceConnection : ServiceConnection {
    override fun onServiceDisconnected(className: ComponentName) { }
    override fun onServiceConnected(className: ComponentName, binder: IBinder) {
        EventBus.getDefault().post(
            StartCheck(
                Mode.RENTAL
            )
        )
    }
}
