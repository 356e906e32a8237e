/*
 * Runnable that sets MainActivity's overlay and buy buttons, reading the stored credit count at
 * the moment it runs. It changes views, so it must run on the UI thread.
 */
package com.solvemex.royaleoracle.activities;

import android.content.Context;
import android.view.View;

// Screen compatible: the overlay only while credits remain
public final class CompatibleRunnable implements Runnable {
    private final MainActivity activity;

    public CompatibleRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // A missing credits key counts as 0. For example, 3 credits shows the overlay and 0 hides
        // it, while the buy button is shown in both cases.
        int credits = activity.getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE).getInt("credits", 0);
        activity.overlayButton.setVisibility(credits > 0 ? View.VISIBLE : View.INVISIBLE);
        activity.buyButton.setVisibility(View.VISIBLE);
    }
}
