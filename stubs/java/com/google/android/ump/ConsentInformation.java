// Stand-in for the consent SDK's ConsentInformation: the stored consent status and its update listeners.
package com.google.android.ump;

import android.content.Context;

public class ConsentInformation {
    public final ConsentInfoUpdater updater;

    ConsentInformation(Context context) {
        updater = new ConsentInfoUpdater(context.getSharedPreferences("consent", 0));
    }

    public int getConsentStatus() {
        return updater.prefs.getInt("status", ConsentStatus.UNKNOWN);
    }

    /**
     * This stub has no OBTAINED (3), which the real consent SDK defines.
     */
    public static final class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        default void onConsentInfoUpdateSuccess() {
        }
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
