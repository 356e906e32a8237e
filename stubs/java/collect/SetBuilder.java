// Stand-in for the ads SDK's set builder: collects single providers, in add order, into a ProviderSet.
package collect;

import app.ads.di.ProviderSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SetBuilder {
    private final List<Object> providers;

    public SetBuilder(int providers, int collections) {
        this.providers = new ArrayList<>(providers);
    }

    public void add(Object provider) {
        providers.add(provider);
    }

    public ProviderSet<Object> build() {
        return new ProviderSet<>(providers, Collections.emptyList());
    }
}
