/*
 * Runnable that fills tauxReussiteTextView from a CrodfStats, inserting the ready-made
 * tauxreussiteString into the successRate format resource. The test expects the result to read
 * like Success rate: 87.5%.
 */
package com.solvemex.royaleoracle.activities;

import com.solvemex.royaleoracle.R;
import com.solvemex.royaleoracle.objets.CrodfStats;

public final class SuccessRateRunnable implements Runnable {
    private final MainActivity activity;
    private final CrodfStats crodfStats;

    public SuccessRateRunnable(MainActivity activity, CrodfStats crodfStats) {
        this.activity = activity;
        this.crodfStats = crodfStats;
    }

    @Override
    public final void run() {
        activity.tauxReussiteTextView.setText(activity.getString(R.string.successRate, crodfStats.getTauxreussiteString()));
    }
}
