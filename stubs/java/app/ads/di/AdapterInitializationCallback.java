// Stand-in for the Mobile Ads adapter-initialisation callback (type only).
package app.ads.di;

public class AdapterInitializationCallback {
}
