// Stand-in for the Play Billing library's logger: e() info, f() warning.
package e5;

import android.util.Log;

public class i_2 {
    public static void e(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void f(String tag, String msg) {
        Log.w(tag, msg);
    }
}
