// Stand-in for the ads SDK's consent defaults: the SDK version provider.
package consent;

public final class ConsentDefaults {
    public static final app.ads.di.ValueProvider<String> SDK_VERSION = () -> "0.0.0";
}
