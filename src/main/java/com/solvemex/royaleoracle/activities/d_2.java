package com.solvemex.royaleoracle.activities;

import com.solvemex.royaleoracle.R;

public final class d_2 implements Runnable {
    private final MainActivity activity;

    public d_2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.tauxReussiteTextView.setText(R.string.statsUnavailable);
    }
}
