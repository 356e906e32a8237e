// Stand-in for the ads SDK's provider plumbing (caching, instance factories, provider maps), the component base and the holders AdsComponent is built from.
package app.ads.di;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

interface ValueFactory<T> extends ValueProvider<T> {
}

interface ApplicationProvider extends ValueProvider<Context> {
}

class BaseFactory implements ValueFactory {
    public Object get() {
        return null;
    }
}

final class Providers<T> implements ValueProvider<T> {
    private ValueProvider<T> factory;
    private T value;

    private Providers(ValueProvider<T> factory) {
        this.factory = factory;
    }

    static <T> ValueProvider<T> cached(ValueProvider factory) {
        return new Providers<T>(factory);
    }

    public synchronized T get() {
        if (factory != null) {
            value = factory.get();
            factory = null;
        }
        return value;
    }
}

final class InstanceFactory implements ValueFactory<Object> {
    private final Object instance;

    private InstanceFactory(Object instance) {
        this.instance = instance;
    }

    static InstanceFactory create(Object instance) {
        return new InstanceFactory(Objects.requireNonNull(instance));
    }

    static InstanceFactory createNullable(Object instance) {
        return new InstanceFactory(instance);
    }

    public Object get() {
        return instance;
    }
}

class ProviderMap<K, V> {
    final Map<K, V> providers;

    ProviderMap(Map<K, V> providers) {
        this.providers = providers;
    }
}

final class LazyProviderMap<K, V> extends ProviderMap<K, V> {
    LazyProviderMap(Map<K, V> providers) {
        super(providers);
    }
}

final class ProviderMapBuilder<K, V> {
    private final Map<K, V> providers;

    ProviderMapBuilder(int size) {
        providers = new LinkedHashMap<>(collections.MapSizes.capacityFor(size));
    }

    void put(K key, V provider) {
        providers.put(key, provider);
    }

    ProviderMap<K, V> build() {
        return new ProviderMap<>(providers);
    }
}

final class MapHolder<T> {
    final T contents;

    MapHolder(T contents) {
        this.contents = contents;
    }
}

abstract class AdsComponentBase {
    abstract AdLoaderChain<AdResult> adLoaderChain();

    abstract RendererRegistryState rendererRegistryState();

    abstract EventDispatcher eventDispatcher();

    abstract AdSettings adSettings();

    abstract AdSubcomponent createSubcomponent(AdRequestModule requestModule, AdLoadModule loadModule);
}

final class AdSubcomponentImpl implements AdSubcomponent {
    final AdsComponent component;

    AdSubcomponentImpl(AppComponent appComponent, AdsComponent component, AdRequestModule requestModule,
            AdLoadModule loadModule) {
        this.component = component;
    }
}

final class ContextHolder {
    final Context context;
    final AdSettings settings = new AdSettings();

    ContextHolder(Context context) {
        this.context = context;
    }
}

final class AdStorage {
    AdStorage(ContextHolder holder) {
    }

    static AdSettings settingsFrom(ContextHolder holder) {
        return holder.settings;
    }
}

final class AdEventBus {
    final EventDispatcher dispatcher = new EventDispatcher();
}

final class TrackerSource {
    static final ValueProvider<AdFormat> SIGNALS_FORMAT = AdFormat::new;
    static final QueuePolicy QUEUE_POLICY = new QueuePolicy();
}

final class StaticFactories {
    static final ValueProvider<String> SESSION_ID = () -> UUID.randomUUID().toString();
    static final ValueProvider<Object> BASE_RENDERER = Object::new;
}

final class RendererFormats {
    static final ValueProvider<AdFormat> DEFAULT = AdFormat::new;
}

final class RendererOptions {
    static final ValueProvider<Object> DEFAULT = Object::new;
}

final class ExecutorSuppliers {
    static final ExecutorSupplier BACKGROUND = new ExecutorSupplier();
}

enum FormatType { SIGNALS, RENDERER }
