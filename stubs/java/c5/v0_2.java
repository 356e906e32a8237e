// Stand-in for the consent SDK's updater: c runs the update on the main looper.
package c5;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class v0_2 {
    final SharedPreferences a;
    public final Executor c = r -> new Handler(Looper.getMainLooper()).post(r);

    v0_2(SharedPreferences prefs) {
        a = prefs;
    }
}
