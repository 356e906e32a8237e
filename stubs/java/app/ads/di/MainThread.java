// Stand-in for the Mobile Ads main-thread handler.
package app.ads.di;

import android.os.Handler;
import android.os.Looper;

public class MainThread {
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());
}
