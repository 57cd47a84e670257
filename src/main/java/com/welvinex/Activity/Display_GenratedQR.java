/*
 * Shows whatever bitmap BitmapHolder holds when the screen is created and loads a banner ad whose
 * listener comes from adListener. Subclasses override that one method to change the listener while
 * reusing everything else.
 */
package com.welvinex.Activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.intent.GeneratedQrItem;
import app.shared.BitmapHolder;

import com.falcon.barcodeqrcodescanner.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * Shows the code that a generator screen left in BitmapHolder.bitmap.
 */
public class Display_GenratedQR extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_genrated);
        Splash_screenn.showAdIfLoaded(this);
        ((ImageView) findViewById(R.id.image)).setImageBitmap(BitmapHolder.bitmap);
        AdView adView = new AdView(this);
        // Called from onCreate, so a subclass override takes effect without overriding onCreate.
        adView.setAdListener(adListener());
        adView.loadAd();
    }

    /**
     * The listener this screen hands to its ad.
     */
    public AdListener adListener() {
        return new GeneratedQrItem(this);
    }
}
