// Stand-in for the Mobile Ads adapter loader singleton; nothing to load on the host.
package app.ads.di;

import android.content.Context;

public class AdapterLoader {
    public static AdapterLoader instance;

    public void load(Context context, Object appId) {
    }
}
