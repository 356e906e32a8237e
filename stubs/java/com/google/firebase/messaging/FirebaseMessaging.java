// Stand-in for FirebaseMessaging: topics are recorded, the token comes from FetchTokenRunnable.
package com.google.firebase.messaging;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    public FirebaseInstanceIdInternal iid;
    public Context context;
    public final Executor initExecutor = r -> new Handler(Looper.getMainLooper()).post(r);
    public final Set<String> topics = new HashSet<>();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<Void> subscribeToTopic(String topic) {
        topics.add(topic);
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        // Unlike FCM, the task completes at once, with no server call and no check of the topic
        // name.
        source.setResult(null);
        return source.getTask();
    }
}
