/*
 * Turns text into a barcode image and parks it in a static field, where the display screens pick
 * it up. The generator screens call encode or showQr, and only afterwards start Display_GenratedQR
 * or Display_GeneratedBC, which read bitmap once in onCreate. That order matters: starting the
 * display first would show whatever image the previous encode left. The field is shared
 * process-wide, so each successful encode replaces the image for every later reader.
 */
package app.shared;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.welvinex.Activity.Display_GenratedQR;

/**
 * Hands the last generated code from a generator screen to the screen that shows it.
 */
public class BitmapHolder {
    /**
     * Starts null; each successful encode replaces it.
     */
    public static Bitmap bitmap;

    /**
     * Encodes text in format at width by height into bitmap, set modules opaque black and the rest
     * opaque white. Text that the format refuses throws WriterException or
     * IllegalArgumentException, and bitmap is left as it was.
     */
    public static void encode(String text, BarcodeFormat format, int width, int height) throws WriterException {
        BitMatrix matrix = new MultiFormatWriter().encode(text, format, width, height);
        // Sized from the matrix the writer returned, not from width and height, so the bitmap
        // always matches the encoded grid.
        int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                // Row-major index y * width + x: in a 600-wide matrix, module (5, 2) lands at 2 *
                // 600 + 5 = 1205.
                pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        // Assigned only after the whole pixel buffer is filled, so readers never see a half-drawn
        // image.
        bitmap = Bitmap.createBitmap(pixels, matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
    }

    /**
     * Encodes payload as a 600 by 600 QR code and opens Display_GenratedQR with it.
     */
    public static void showQr(Activity activity, String payload) {
        // Only WriterException is caught here; an IllegalArgumentException from encode propagates
        // to the click handler that called showQr.
        try {
            encode(payload, BarcodeFormat.QR_CODE, 600, 600);
            // Started after encode returns, so the display screen reads this payload's bitmap.
            activity.startActivity(new Intent(activity, Display_GenratedQR.class));
        } catch (WriterException e) {
            // On failure only the stack trace is printed and no screen is opened.
            e.printStackTrace();
        }
    }
}
