// Stand-in for Firebase Messaging's token fetch: a random id made once per install.
package com.google.firebase.messaging;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.UUID;

public class FetchTokenRunnable implements Runnable {
    private final FirebaseMessaging messaging;
    private final TaskCompletionSource<String> source;

    public FetchTokenRunnable(FirebaseMessaging messaging, TaskCompletionSource<String> source, int kind) {
        this.messaging = messaging;
        this.source = source;
    }

    @Override
    public void run() {
        SharedPreferences prefs = messaging.context.getSharedPreferences("messaging", 0);
        String token = prefs.getString("token", null);
        if (token == null) {
            // This stub makes a local random UUID, while real FCM tokens are issued by Firebase's
            // servers.
            token = UUID.randomUUID().toString();
            prefs.edit().putString("token", token).commit();
        }
        source.setResult(token);
    }
}
