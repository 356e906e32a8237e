// Stand-in for the consent SDK's updater: its executor runs the update on the main looper.
package com.google.android.ump;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class ConsentInfoUpdater {
    final SharedPreferences prefs;
    public final Executor executor = r -> new Handler(Looper.getMainLooper()).post(r);

    ConsentInfoUpdater(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
