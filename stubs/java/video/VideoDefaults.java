// Stand-in for the ads SDK's video state provider.
package video;

public final class VideoDefaults {
    public static final app.ads.di.ValueProvider<Object> STATE = () -> null;
}
