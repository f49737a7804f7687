package com.google.android.gms.ads.initialization;

/**
 * Stand-in for Google Mobile Ads (stubs/): told when initialisation ends, which never happens here.
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
