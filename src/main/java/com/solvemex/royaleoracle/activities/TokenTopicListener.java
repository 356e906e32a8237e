package com.solvemex.royaleoracle.activities;

import logging.Logger;

public final class TokenTopicListener implements o5.d_2<Void> {
    private static final String TAG = "TokenTopicListener";

    @Override
    public final void d(o5.i_2<Void> task) {
        Logger.getInstance().d(TAG, "android topic subscribed after token: " + task.p());
    }
}
