package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads (stubs/): the callbacks of an ad. No ad loads here, so none of
 * them is ever called.
 */
public abstract class AdListener {

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
