/*
 * Runnable that hides both MainActivity buttons whatever the credit count. It touches views, so it
 * belongs on the UI thread.
 */
package com.solvemex.royaleoracle.activities;

import android.view.View;

// Screen not compatible
public final class NotCompatibleRunnable implements Runnable {
    private final MainActivity activity;

    public NotCompatibleRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.overlayButton.setVisibility(View.INVISIBLE);
        activity.buyButton.setVisibility(View.INVISIBLE);
    }
}
