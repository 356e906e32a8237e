/*
 * Completion callback that only writes a debug line saying whether the android topic subscription
 * made after the token was obtained succeeded.
 */
package com.solvemex.royaleoracle.activities;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import logging.Logger;

public final class TokenTopicListener implements OnCompleteListener<Void> {
    private static final String TAG = "TokenTopicListener";

    @Override
    public final void onComplete(Task<Void> task) {
        Logger.getInstance().d(TAG, "android topic subscribed after token: " + task.isSuccessful());
    }
}
