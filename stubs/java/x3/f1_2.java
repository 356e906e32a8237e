// Stand-in for the ads SDK's logger: g() info, k() warning.
package x3;

import android.util.Log;

public class f1_2 {
    public static void g(String msg) {
        Log.i("Ads", msg);
    }

    public static void k(String msg, Throwable t) {
        Log.w("Ads", msg, t);
    }
}
