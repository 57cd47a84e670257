package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the mobile ads SDK's banner (the SDK is not served): it serves no ad, so every
 * load ends as with no fill.
 */
public class AdView {
    private AdListener adListener;

    public AdView(Context context) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Always fails at once; the SDK's banner loads asynchronously.
     */
    public void loadAd() {
        if (adListener != null) {
            // 3: no fill.
            adListener.onAdFailedToLoad(3);
        }
    }
}
