package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the Google Mobile Ads initialization result (the SDK is not served here).
 */
public interface InitializationStatus {}
