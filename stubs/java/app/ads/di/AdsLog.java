// Stand-in for the ads SDK's logger: info and warning.
package app.ads.di;

import android.util.Log;

public class AdsLog {
    public static void info(String msg) {
        Log.i("Ads", msg);
    }

    public static void warn(String msg, Throwable t) {
        Log.w("Ads", msg, t);
    }
}
