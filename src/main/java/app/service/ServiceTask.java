/*
 * Runnable that reads device data for the stored context and hands it to the listener. Any
 * exception from either step is printed and swallowed, so run never throws.
 */
package app.service;

import android.content.Context;

import com.ironsource.sdk.service.DeviceDataListener;
import com.ironsource.sdk.service.DeviceDataProvider;

public final class ServiceTask implements Runnable {
    public final DeviceDataListener listener;
    public final Context context;

    public ServiceTask(Context context, DeviceDataListener listener) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            this.listener.onDeviceData(DeviceDataProvider.getDeviceData(this.context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
