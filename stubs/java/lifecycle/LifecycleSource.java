// Stand-in for the ads SDK's lifecycle source and its ticker.
package lifecycle;

public final class LifecycleSource {
    public static final app.ads.di.TickerSupplier TICKER = new app.ads.di.TickerSupplier();
}
