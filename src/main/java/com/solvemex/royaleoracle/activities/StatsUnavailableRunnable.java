/*
 * Runnable that puts the statsUnavailable string into tauxReussiteTextView; the test expects this
 * text when the server cannot be reached.
 */
package com.solvemex.royaleoracle.activities;

import com.solvemex.royaleoracle.R;

public final class StatsUnavailableRunnable implements Runnable {
    private final MainActivity activity;

    public StatsUnavailableRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.tauxReussiteTextView.setText(R.string.statsUnavailable);
    }
}
