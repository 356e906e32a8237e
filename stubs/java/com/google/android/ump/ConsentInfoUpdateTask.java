// Stand-in for the consent SDK's info update: with no consent server, consent is "not required".
package com.google.android.ump;

import android.app.Activity;

public class ConsentInfoUpdateTask implements Runnable {
    private final ConsentInfoUpdater updater;
    private final Activity activity;
    private final ConsentInformation.OnConsentInfoUpdateSuccessListener success;
    private final ConsentInformation.OnConsentInfoUpdateFailureListener failure;

    /**
     * The parameters are ignored here, so tagForUnderAgeOfConsent has no effect, unlike in the
     * real consent SDK.
     */
    public ConsentInfoUpdateTask(ConsentInfoUpdater updater, Activity activity, ConsentRequestParameters params,
            ConsentInformation.OnConsentInfoUpdateSuccessListener success,
            ConsentInformation.OnConsentInfoUpdateFailureListener failure) {
        this.updater = updater;
        this.activity = activity;
        this.success = success;
        this.failure = failure;
    }

    @Override
    public void run() {
        if (activity == null || activity.isFinishing()) {
            failure.onConsentInfoUpdateFailure(new FormError(1, "The activity is gone."));
            return;
        }
        updater.prefs.edit().putInt("status", ConsentInformation.ConsentStatus.NOT_REQUIRED).apply();
        success.onConsentInfoUpdateSuccess();
    }
}
