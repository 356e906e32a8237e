// Stand-in for FirebaseMessaging: topics are recorded, the token comes from h6.o_2.
package com.google.firebase.messaging;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public class FirebaseMessaging {
    private static final FirebaseMessaging a = new FirebaseMessaging();
    public s6.a_2 b;
    public Context g;
    public final Executor h = r -> new Handler(Looper.getMainLooper()).post(r);
    public final Set<String> topics = new HashSet<>();

    public static FirebaseMessaging c() {
        return a;
    }

    public o5.i_2<Void> i(String topic) {
        topics.add(topic);
        o5.j_2<Void> source = new o5.j_2<>();
        source.b(null);
        return source.a;
    }
}
