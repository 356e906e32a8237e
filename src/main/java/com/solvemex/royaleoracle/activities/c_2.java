package com.solvemex.royaleoracle.activities;

import com.solvemex.royaleoracle.R;
import com.solvemex.royaleoracle.objets.CrodfStats;

public final class c_2 implements Runnable {
    private final MainActivity activity;
    private final CrodfStats crodfStats;

    public c_2(MainActivity activity, CrodfStats crodfStats) {
        this.activity = activity;
        this.crodfStats = crodfStats;
    }

    @Override
    public final void run() {
        activity.tauxReussiteTextView.setText(activity.getString(R.string.successRate, crodfStats.getTauxreussiteString()));
    }
}
