/*
 * Lets tests move between screens the way the system would: an intent that one Activity started
 * becomes a built, set-up instance of the class its component names. Views are read or written by
 * id through unchecked casts, so a wrong id or view type throws instead of failing an assertion.
 * decode reads a barcode back out of a bitmap using zxing's readers.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

/**
 * Test helpers: opening the screen an intent names, typing, and reading a code back.
 */
final class Screens {

    static Activity open(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException when the named class is not an Activity; a null
        // intent or component gives a NullPointerException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Passing the intent lets the screen read its extras. setup takes the activity through
        // create, start, and resume before it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen that activity started last, or null. */
    static Intent next(Activity activity) {
        // The shadow removes the intent it returns, so a second call gives the next intent or
        // null.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The bitmap that the ImageView id shows. */
    static Bitmap image(Activity activity, int id) {
        // Assumes the ImageView holds a BitmapDrawable; any other drawable throws
        // ClassCastException.
        return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
    }

    static CharSequence error(Activity activity, int id) {
        // Returns null when no error is set on the view.
        return ((TextView) activity.findViewById(id)).getError();
    }

    /** Decodes bitmap on a white border, as the screen shows it (zxing wants a wide quiet zone). */
    static Result decode(Bitmap bitmap) throws Exception {
        // For example, a 300×300 code becomes a 500×500 image with a 100-pixel white frame.
        int border = 100, width = bitmap.getWidth() + 2 * border, height = bitmap.getHeight() + 2 * border;
        int[] pixels = new int[width * height];
        Arrays.fill(pixels, Color.WHITE);
        // The offset border * width + border is the frame's inner top-left pixel, and the stride
        // is the padded width.
        bitmap.getPixels(pixels, border * width + border, width, 0, 0, bitmap.getWidth(), bitmap.getHeight());
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER has zxing spend longer searching the image before it gives up.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        // Throws NotFoundException when no barcode is found, as ScanTest relies on for the blank
        // image.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(width, height, pixels))), hints);
    }
}
