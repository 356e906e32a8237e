// Stand-in for the Mobile Ads flags: INIT_ENABLED is the "initialisation enabled" flag key.
package app.ads.di;

import android.content.Context;

public class AdsFlags {
    public static final String INIT_ENABLED = "init_enabled";

    public static void initialize(Context context) {
    }
}
