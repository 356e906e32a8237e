package com.solvemex.royaleoracle.activities;

import logging.Logger;

public final class ConsentUpdateFailureListener implements p5.c_2 {
    private static final String TAG = "ConsentUpdateFailureListener";

    @Override
    public final void a(p5.f_2 formError) {
        Logger.getInstance().d(TAG, "consent update failed: " + formError.a + " " + formError.b);
    }
}
