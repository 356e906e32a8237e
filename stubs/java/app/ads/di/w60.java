// Stand-in for the Mobile Ads main-thread handler.
package app.ads.di;

import android.os.Handler;
import android.os.Looper;

public class w60 {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
