package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the AdMob ad service: there is nothing to initialize. */
public class MobileAds {

    /**
     * Does nothing here; AdMob initializes its SDK.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}
