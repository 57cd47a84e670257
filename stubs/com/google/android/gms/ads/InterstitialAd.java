package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;

import e.c.b.b.h.a.dn2;

/**
 * Stand-in for the mobile ads SDK's interstitial (the SDK is not served): it serves no ad, so a
 * load ends as with no fill and it is never loaded.
 */
public class InterstitialAd {
    /**
     * The internal delegate that MetadataForwarder reads; no remote ad is attached here.
     */
    public final dn2 a_4 = new dn2();

    public InterstitialAd(Context context) {
    }

    public void loadAd() {
    }

    /**
     * Always false here; the SDK returns true after a load.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show(Activity activity) {
    }
}
