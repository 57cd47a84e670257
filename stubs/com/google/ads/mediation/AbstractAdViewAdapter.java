package com.google.ads.mediation;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Stand-in for the ads SDK's mediation adapter (the SDK is not served): it holds the interstitial
 * and the mediation listener, and hands them out as zzb and zza.
 */
public class AbstractAdViewAdapter {
    public InterstitialAd interstitialAd;
    public Object mediationListener;

    public static Object zza(AbstractAdViewAdapter adapter) {
        return adapter.mediationListener;
    }

    public static InterstitialAd zzb(AbstractAdViewAdapter adapter) {
        return adapter.interstitialAd;
    }
}
