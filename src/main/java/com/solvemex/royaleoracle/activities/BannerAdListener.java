/*
 * Ad callback that only logs: a loaded banner logs a fixed line, and a failed load logs the
 * LoadAdError's code and message; nothing else happens on either path.
 */
package com.solvemex.royaleoracle.activities;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import logging.Logger;

public final class BannerAdListener extends AdListener {
    private static final String TAG = "BannerAdListener";

    @Override
    public final void onAdLoaded() {
        Logger.getInstance().d(TAG, "banner loaded");
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError e) {
        Logger.getInstance().d(TAG, "banner failed: " + e.getCode() + " " + e.getMessage());
    }
}
