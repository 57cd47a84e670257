/*
 * Starts loading one interstitial into a static field at launch, then moves on to MainActivity
 * after two seconds. It finishes itself, so Back does not return here. Every other screen calls
 * showAdIfLoaded in onCreate, so the ad appears on the first screen created after loading
 * completes.
 */
package com.welvinex.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.falcon.barcodeqrcodescanner.R;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Launcher: loads the interstitial that every screen shows through showAdIfLoaded, then hands over
 * to MainActivity.
 */
public class Splash_screenn extends AppCompatActivity {
    /**
     * Null until this screen has run; showAdIfLoaded checks for that.
     */
    public static InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Built on the application context, so the ad does not hold on to this short-lived
        // activity.
        interstitialAd = new InterstitialAd(getApplicationContext());
        interstitialAd.loadAd();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(Splash_screenn.this, MainActivity.class));
                // Without finish, Back from MainActivity would land on the splash screen again.
                finish();
            }
        }, 2000);
    }

    /**
     * Shows the interstitial only when one is loaded.
     */
    public static void showAdIfLoaded(Activity activity) {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show(activity);
        }
    }
}
