/*
 * Failure callback for a consent information update: it logs the FormError's code and message and
 * does nothing else, so the failure is recorded only in the log.
 */
package com.solvemex.royaleoracle.activities;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import logging.Logger;

public final class ConsentUpdateFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    private static final String TAG = "ConsentUpdateFailureListener";

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        Logger.getInstance().d(TAG, "consent update failed: " + formError.getErrorCode() + " " + formError.getMessage());
    }
}
