package app.service;

import android.content.Context;

import com.ironsource.sdk.service.b;
import com.ironsource.sdk.service.d_2;

public final class ServiceTask implements Runnable {
    public final d_2 listener;
    public final Context context;

    public ServiceTask(Context context, d_2 listener) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public final void run() {
        // Any exception is only printed, and in that case the listener is never called.
        try {
            this.listener.a(b.a(this.context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
