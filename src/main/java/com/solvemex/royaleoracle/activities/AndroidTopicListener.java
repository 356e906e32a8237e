/*
 * Completion callback for a Task with no result: it writes one debug line saying whether the
 * android topic subscription succeeded, and changes no state.
 */
package com.solvemex.royaleoracle.activities;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import logging.Logger;

public final class AndroidTopicListener implements OnCompleteListener<Void> {
    private static final String TAG = "AndroidTopicListener";

    @Override
    public final void onComplete(Task<Void> task) {
        Logger.getInstance().d(TAG, "android topic subscribed: " + task.isSuccessful());
    }
}
