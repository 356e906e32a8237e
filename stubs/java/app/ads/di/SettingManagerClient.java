// Stand-in for the Mobile Ads settings manager's client (MobileAdsSettingManager.client): initialize() completes
// initialisation through the InitializationCallback.
package app.ads.di;

import com.google.android.gms.dynamic.ObjectWrapper;

public class SettingManagerClient {
    private InitializationCallback callback;

    public void setInitializationCallback(InitializationCallback callback) {
        this.callback = callback;
    }

    public void setAdapterInitializationCallback(AdapterInitializationCallback listener) {
    }

    public void initialize() {
        callback.onInitialized();
    }

    public void r2(Object appId, ObjectWrapper<?> wrapper) {
    }
}
