package com.google.android.gms.ads.initialization;

/**
 * Stand-in for Google Mobile Ads (stubs/): the state handed to an initialisation listener.
 */
public interface InitializationStatus {
}
