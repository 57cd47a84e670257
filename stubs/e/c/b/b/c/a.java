package e.c.b.b.c;

import android.util.Log;

/**
 * Stand-in for the ads SDK's logger (not served, kept under the name the code uses).
 */
public class a {
    public static void e3(String message) {
        Log.i("Ads", message);
    }

    public static void i3(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void U2(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
