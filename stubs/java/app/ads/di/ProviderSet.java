// Stand-in for the ads SDK's set provider: its single providers and collection providers, each list in insertion order.
package app.ads.di;

import java.util.List;

public final class ProviderSet<T> {
    final List<?> providers;
    final List<?> collections;

    public ProviderSet(List<?> providers, List<?> collections) {
        this.providers = providers;
        this.collections = collections;
    }
}
