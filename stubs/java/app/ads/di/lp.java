// Stand-in for the Mobile Ads settings manager (MobileAdsSettingManager): initialisation state and the ads graph.
package app.ads.di;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class lp {
    private static lp h;
    public final List<u3.c_2> a = new ArrayList<>();
    public final Object b = new Object();
    public u3.d_2 c;
    public boolean d;
    public boolean e;
    public q3.n_2 f = new q3.n_2(new ArrayList<>());
    public androidx.lifecycle.n_2 g;
    public AdsComponent adsComponent;

    public static synchronized lp b() {
        if (h == null) {
            h = new lp();
        }
        return h;
    }

    public u3.b_2 a() {
        if (c == null) {
            throw new IllegalStateException("MobileAds.initialize() must be called prior to getting initialization status.");
        }
        return () -> Map.<String, u3.a_2>of("com.google.android.gms.ads.MobileAds", () -> 1);
    }

    public String c() {
        return "0.0.0";
    }

    public void d(Context ctx) {
        if (c == null) {
            c = new u3.d_2();
            adsComponent = new AdsComponent(new AppComponent(ctx), new context.ContextSource(), new lifecycle.LifecycleSource(), new consent.ConsentSource(), new store.StoreSource(), new AdEventBus(), new ContextHolder(ctx), new TrackerSource(), null, null);
        }
    }
}
