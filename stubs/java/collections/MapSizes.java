// Stand-in for the ads SDK's map sizing helper and zone state provider.
package collections;

public final class MapSizes {
    public static final app.ads.di.ValueProvider<Object> ZONE_STATE = () -> null;

    public static int capacityFor(int n) {
        return n < 3 ? n + 1 : (int) Math.ceil(n / 0.75);
    }
}
