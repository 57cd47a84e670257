package e.c.b.b.a.x.b;

import android.os.Looper;

/**
 * Stand-in for the ads SDK's precondition checks (not served, kept under the name the code uses).
 */
public class o0 {
    /**
     * Throws IllegalStateException with message off the main thread.
     */
    public static void e(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
