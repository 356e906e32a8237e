// Stand-in for Firebase Messaging's token fetch: a random id made once per install.
package h6;

import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.UUID;

public class o_2 implements Runnable {
    private final FirebaseMessaging a;
    private final o5.j_2<String> b;

    public o_2(FirebaseMessaging messaging, o5.j_2<String> source, int kind) {
        a = messaging;
        b = source;
    }

    @Override
    public void run() {
        SharedPreferences prefs = a.g.getSharedPreferences("messaging", 0);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString("token", token).commit();
        }
        b.b(token);
    }
}
