/*
 * Two static slots carry one scan result into Display_Scan; the tests set decodedResult and null
 * rawResult before opening it.
 */
package app.scan;

import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;

/**
 * Hands the last scan from Scan_Activity to Display_Scan: rawResult from the camera,
 * decodedResult from the gallery.
 */
public class BitmapHolder {
    public static BarcodeResult rawResult;
    public static Result decodedResult;
}
