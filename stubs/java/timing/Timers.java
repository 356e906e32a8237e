// Stand-in for the ads SDK's request timer provider.
package timing;

public final class Timers {
    public static final app.ads.di.ValueProvider<Object> DEFAULT = () -> null;
}
