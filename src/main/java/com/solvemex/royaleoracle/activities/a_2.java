package com.solvemex.royaleoracle.activities;

import android.view.View;

// Screen not compatible
public final class a_2 implements Runnable {
    private final MainActivity activity;

    public a_2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.overlayButton.setVisibility(View.INVISIBLE);
        activity.buyButton.setVisibility(View.INVISIBLE);
    }
}
