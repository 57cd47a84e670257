/*
 * Keeps the QR display screen's layout and bitmap loading unchanged and swaps only the ad listener
 * through the adListener hook.
 */
package com.welvinex.Activity;

import app.intent.GeneratedBarcodeItem;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the barcode that Barcode_Genreator left in BitmapHolder.bitmap, as Display_GenratedQR
 * shows a QR code, with its own ad listener.
 */
public class Display_GeneratedBC extends Display_GenratedQR {

    @Override
    public AdListener adListener() {
        return new GeneratedBarcodeItem(this);
    }
}
