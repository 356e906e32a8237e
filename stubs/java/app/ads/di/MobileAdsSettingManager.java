// Stand-in for the Mobile Ads settings manager (MobileAdsSettingManager): initialisation state and the ads graph.
package app.ads.di;

import android.content.Context;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MobileAdsSettingManager {
    private static MobileAdsSettingManager instance;
    public final List<OnInitializationCompleteListener> initListeners = new ArrayList<>();
    public final Object lock = new Object();
    public SettingManagerClient client;
    public boolean initializing;
    public boolean initialized;
    public RequestConfiguration requestConfiguration = new RequestConfiguration(new ArrayList<>());
    public UnavailableInitializationStatus unavailableStatus;
    public AdsComponent adsComponent;

    public static synchronized MobileAdsSettingManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsSettingManager();
        }
        return instance;
    }

    public InitializationStatus getInitializationStatus() {
        if (client == null) {
            throw new IllegalStateException("MobileAds.initialize() must be called prior to getting initialization status.");
        }
        // Unlike the real SDK, which reports each adapter it set up, this stub always returns one
        // fixed ready adapter.
        return () -> Map.<String, AdapterStatus>of("com.google.android.gms.ads.MobileAds", () -> 1);
    }

    public String getVersionString() {
        // This stub returns a fixed string, while the real SDK reports its own version.
        return "0.0.0";
    }

    public void createClient(Context ctx) {
        if (client == null) {
            client = new SettingManagerClient();
            adsComponent = new AdsComponent(new AppComponent(ctx), new context.ContextSource(), new lifecycle.LifecycleSource(), new consent.ConsentSource(), new store.StoreSource(), new AdEventBus(), new ContextHolder(ctx), new TrackerSource(), null, null);
        }
    }
}
