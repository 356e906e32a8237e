// Stand-in for FirebaseAnalytics: getInstance() also hands the app's Context to FirebaseMessaging.
package com.google.firebase.analytics;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

public class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        FirebaseMessaging.getInstance().context = context.getApplicationContext();
        return INSTANCE;
    }
}
