package l5;

import android.content.Context;

/**
 * Holds the application Context; the application sets it with b(Context) when it starts.
 */
public final class q_2 {
    private static Context context;

    public static Context a() {
        return context;
    }

    public static void b(Context context) {
        q_2.context = context.getApplicationContext();
    }
}
