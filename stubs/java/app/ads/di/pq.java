// Stand-in for the Mobile Ads flags: n3 is the "initialisation enabled" flag key.
package app.ads.di;

import android.content.Context;

public class pq {
    public static final String n3 = "init_enabled";

    public static void c(Context context) {
    }
}
