package com.solvemex.royaleoracle.activities;

import logging.Logger;

public final class ScreenTopicListener implements o5.d_2<Void> {
    private static final String TAG = "ScreenTopicListener";
    private final String info;

    public ScreenTopicListener(String info) {
        this.info = info;
    }

    @Override
    public final void d(o5.i_2<Void> task) {
        Logger.getInstance().d(TAG, "screenTopic " + info + " subscribed: " + task.p());
    }
}
