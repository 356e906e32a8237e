// Stand-in for the Mobile Ads runnable that calls an initialisation listener.
package app.ads.di;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class InitCompleteRunnable implements Runnable {
    private final OnInitializationCompleteListener listener;

    public InitCompleteRunnable(MobileAdsSettingManager manager, OnInitializationCompleteListener listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onInitializationComplete();
    }
}
