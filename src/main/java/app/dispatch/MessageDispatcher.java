/*
 * Lazily created singleton that holds a main-looper handler and a lock object. The handler's
 * callback accepts only messages whose what is 0 and checks their payload under the lock. barrier
 * takes and releases the same lock.
 */
package app.dispatch;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class MessageDispatcher {
    public static MessageDispatcher instance;
    public static MessageDispatcher getInstance() {
        if (instance == null) {
            instance = new MessageDispatcher();
        }
        return instance;
    }

    public final Object lock;
    public final Handler handler;

    public MessageDispatcher() {
        lock = new Object();

        handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public final boolean handleMessage(Message msg) {
                // Returning false for other codes leaves them unhandled by this callback, so the
                // handler's own handleMessage still receives them.
                if (msg.what != 0) {
                    return false;
                }

                Payload payload = (Payload) msg.obj;
                synchronized (lock) {
                    // A message without payload fails with a NullPointerException
                    if (payload == null) {
                        payload.getClass();
                        throw null;
                    }
                }
                return true;
            }
        });
    }

    /**
     * Returns only after any other thread holding the lock, such as the handler's payload check,
     * has released it.
     */
    public final void barrier() {
        synchronized (lock) {
            return;
        }
    }

    public static final class Payload {}
}
