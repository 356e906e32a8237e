// Stand-in for the Mobile Ads initialisation-complete callback: marks the settings manager initialised and calls its listeners.
package app.ads.di;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class InitializationCallback {
    private final MobileAdsSettingManager manager;

    public InitializationCallback(MobileAdsSettingManager manager) {
        this.manager = manager;
    }

    public void onInitialized() {
        synchronized (manager.lock) {
            manager.initializing = false;
            manager.initialized = true;
            for (OnInitializationCompleteListener listener : manager.initListeners) {
                listener.onInitializationComplete();
            }
            manager.initListeners.clear();
        }
    }
}
