// Stand-in for the ads SDK's "initialisation unavailable" status holder (type only).
package app.ads.di;

public class UnavailableInitializationStatus {
    public UnavailableInitializationStatus(MobileAdsSettingManager manager, int kind) {
    }
}
