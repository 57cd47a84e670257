package com.google.android.gms.ads;

/**
 * Stand-in for the mobile ads SDK's ad listener (the SDK is not served): only the callback that
 * the stand-in ads call.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }
}
