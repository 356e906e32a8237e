// Stand-in for the Mobile Ads adapter loader singleton; nothing to load on the host.
package app.ads.di;

import android.content.Context;

public class zy {
    public static zy b;

    public void a(Context context, Object appId) {
    }
}
