/*
 * Completion callback that logs whether a topic subscription succeeded. It includes the info
 * string given at construction, so the log lines of different screen topics can be told apart.
 */
package com.solvemex.royaleoracle.activities;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import logging.Logger;

public final class ScreenTopicListener implements OnCompleteListener<Void> {
    private static final String TAG = "ScreenTopicListener";
    private final String info;

    public ScreenTopicListener(String info) {
        this.info = info;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        Logger.getInstance().d(TAG, "screenTopic " + info + " subscribed: " + task.isSuccessful());
    }
}
