// Stand-in for the ads SDK's generated factories and graph parts: each takes its dependencies and yields nothing (null) unless its product is read.
package app.ads.di;

class AdCacheFactory extends BaseFactory { AdCacheFactory(Object... d) {} }
class AdFactory extends BaseFactory { AdFactory(Object... d) {} }
class AdIdFactory extends BaseFactory { AdIdFactory(Object... d) {} }
class AdLoadFactory extends BaseFactory { AdLoadFactory(Object... d) {} }
class AdLoaderFactory extends BaseFactory { AdLoaderFactory(Object... d) {} }
class AdRequestFactory extends BaseFactory { AdRequestFactory(Object... d) {} }
class AdRequestPipelineFactory extends BaseFactory { AdRequestPipelineFactory(Object... d) {} }
class AdRequestProcessorFactory extends BaseFactory { AdRequestProcessorFactory(Object... d) {} }
class AdSessionFactory extends BaseFactory { AdSessionFactory(Object... d) {} }
class AdSlotFactory extends BaseFactory { AdSlotFactory(Object... d) {} }
class AdStateHolderFactory extends BaseFactory { AdStateHolderFactory(Object... d) {} }
class AdStatsFactory extends BaseFactory { AdStatsFactory(Object... d) {} }
class AdViewFactory extends BaseFactory { AdViewFactory(Object... d) {} }
class AppMeasurementFactory extends BaseFactory { AppMeasurementFactory(Object... d) {} }
class AppOpenFactory extends BaseFactory { AppOpenFactory(Object... d) {} }
class BidFactory extends BaseFactory { BidFactory(Object... d) {} }
class BidderFactory extends BaseFactory { BidderFactory(Object... d) {} }
class BusEventFactory extends BaseFactory { BusEventFactory(Object... d) {} }
class BusEventsFactory extends BaseFactory { BusEventsFactory(Object... d) {} }
class BusHandlerFactory extends BaseFactory { BusHandlerFactory(Object... d) {} }
class BusKeyFactory extends BaseFactory { BusKeyFactory(Object... d) {} }
class BusRendererFactory extends BaseFactory { BusRendererFactory(Object... d) {} }
class CacheFactory extends BaseFactory { CacheFactory(Object... d) {} }
class ConfigFactory extends BaseFactory { ConfigFactory(Object... d) {} }
class ConnectivityFactory extends BaseFactory { ConnectivityFactory(Object... d) {} }
class ContextFactory extends BaseFactory { ContextFactory(Object... d) {} }
class ContextHolderFactory extends BaseFactory { ContextHolderFactory(Object... d) {} }
class DispatchQueueFactory extends BaseFactory { DispatchQueueFactory(Object... d) {} }
class EmptyHandlerFactory extends BaseFactory { EmptyHandlerFactory(Object... d) {} }
class FirstPartyEngineFactory extends BaseFactory { FirstPartyEngineFactory(Object... d) {} }
class FirstPartyRendererFactory extends BaseFactory { FirstPartyRendererFactory(Object... d) {} }
class FullscreenFactory extends BaseFactory { FullscreenFactory(Object... d) {} }
class ImpressionListenerFactory extends BaseFactory { ImpressionListenerFactory(Object... d) {} }
class InspectorFactory extends BaseFactory { InspectorFactory(Object... d) {} }
class InterstitialFactory extends BaseFactory { InterstitialFactory(Object... d) {} }
class KeyStoreFactory extends BaseFactory { KeyStoreFactory(Object... d) {} }
class LicenseFactory extends BaseFactory { LicenseFactory(Object... d) {} }
class LifecycleFactory extends BaseFactory { LifecycleFactory(Object... d) {} }
class ListenerFactory extends BaseFactory { ListenerFactory(Object... d) {} }
class LocaleFactory extends BaseFactory { LocaleFactory(Object... d) {} }
class MeasurementConsentFactory extends BaseFactory { MeasurementConsentFactory(Object... d) {} }
class MediaFactory extends BaseFactory { MediaFactory(Object... d) {} }
class MediationClickFactory extends BaseFactory { MediationClickFactory(Object... d) {} }
class MediationConfigFactory extends BaseFactory { MediationConfigFactory(Object... d) {} }
class MediationFactory extends BaseFactory { MediationFactory(Object... d) {} }
class MediationListenerFactory extends BaseFactory { MediationListenerFactory(Object... d) {} }
class MediationNotifierFactory extends BaseFactory { MediationNotifierFactory(Object... d) {} }
class MediationOverlayFactory extends BaseFactory { MediationOverlayFactory(Object... d) {} }
class NetworkAdapterFactory extends BaseFactory { NetworkAdapterFactory(Object... d) {} }
class NetworkClientFactory extends BaseFactory { NetworkClientFactory(Object... d) {} }
class NetworkContextFactory extends BaseFactory { NetworkContextFactory(Object... d) {} }
class NetworkInfoFactory extends BaseFactory { NetworkInfoFactory(Object... d) {} }
class NetworkRequestFactory extends BaseFactory { NetworkRequestFactory(Object... d) {} }
class NetworkTypeFactory extends BaseFactory { NetworkTypeFactory(Object... d) {} }
class OrchestratorFactory extends BaseFactory { OrchestratorFactory(Object... d) {} }
class OverlayFactory extends BaseFactory { OverlayFactory(Object... d) {} }
class PackageInfoFactory extends BaseFactory { PackageInfoFactory(Object... d) {} }
class PageLoaderFactory extends BaseFactory { PageLoaderFactory(Object... d) {} }
class PolicyViolationFactory extends BaseFactory { PolicyViolationFactory(Object... d) {} }
class PreferenceEventsFactory extends BaseFactory { PreferenceEventsFactory(Object... d) {} }
class PreferencesFactory extends BaseFactory { PreferencesFactory(Object... d) {} }
class RecursiveRendererFactory extends BaseFactory { RecursiveRendererFactory(Object... d) {} }
class RenderInBrowserFactory extends BaseFactory { RenderInBrowserFactory(Object... d) {} }
class RendererConfigFactory extends BaseFactory { RendererConfigFactory(Object... d) {} }
class RendererCreatorFactory extends BaseFactory { RendererCreatorFactory(Object... d) {} }
class RendererHolderFactory extends BaseFactory { RendererHolderFactory(Object... d) {} }
class RendererSetFactory extends BaseFactory { RendererSetFactory(Object... d) {} }
class RequestBuilderFactory extends BaseFactory { RequestBuilderFactory(Object... d) {} }
class RequestParamsFactory extends BaseFactory { RequestParamsFactory(Object... d) {} }
class RewardedFactory extends BaseFactory { RewardedFactory(Object... d) {} }
class RtbConnectivityFactory extends BaseFactory { RtbConnectivityFactory(Object... d) {} }
class RtbRendererFactory extends BaseFactory { RtbRendererFactory(Object... d) {} }
class RtbTokenFactory extends BaseFactory { RtbTokenFactory(Object... d) {} }
class SchedulerFactory extends BaseFactory { SchedulerFactory(Object... d) {} }
class SessionFactory extends BaseFactory { SessionFactory(Object... d) {} }
class SettingsFactory extends BaseFactory { SettingsFactory(Object... d) {} }
class SignalListenerFactory extends BaseFactory { SignalListenerFactory(Object... d) {} }
class SignalsFactoryProvider extends BaseFactory { SignalsFactoryProvider(Object... d) {} }
class SignalsProvider extends BaseFactory { SignalsProvider(Object... d) {} }
class StateFactory extends BaseFactory { StateFactory(Object... d) {} }
class StateFlagFactory extends BaseFactory { StateFlagFactory(Object... d) {} }
class StoreAppEventFactory extends BaseFactory { StoreAppEventFactory(Object... d) {} }
class StoreDismissFactory extends BaseFactory { StoreDismissFactory(Object... d) {} }
class StoreEventFactory extends BaseFactory { StoreEventFactory(Object... d) {} }
class StoreRendererFactory extends BaseFactory { StoreRendererFactory(Object... d) {} }
class VastFactory extends BaseFactory { VastFactory(Object... d) {} }
class ViewHolderFactory extends BaseFactory { ViewHolderFactory(Object... d) {} }
class ViewabilityFactory extends BaseFactory { ViewabilityFactory(Object... d) {} }
class ZoneStateFactory extends BaseFactory { ZoneStateFactory(Object... d) {} }
class AdEventDispatcher { AdEventDispatcher(Object... d) {} }
class AdEventHub { AdEventHub(Object... d) {} }
class AdManager { AdManager(Object... d) {} }
class AdRequestCounter { AdRequestCounter(Object... d) {} }
class ConsentCollector { ConsentCollector(Object... d) {} }
class ContextInfo { ContextInfo(Object... d) {} }
class DeviceInfoHolder { DeviceInfoHolder(Object... d) {} }
class ImpressionHub { ImpressionHub(Object... d) {} }
class NetworkDispatcher { NetworkDispatcher(Object... d) {} }
class NetworkEventRouter { NetworkEventRouter(Object... d) {} }
class PackageInfoLoader { PackageInfoLoader(Object... d) {} }
class RecursiveRendererToken { RecursiveRendererToken(Object... d) {} }
class RendererRegistry { RendererRegistry(Object... d) {} }
class SignalListenerHub { SignalListenerHub(Object... d) {} }
class RendererChain<T> { RendererChain(Object... d) {} }
class RendererLoader<T> { RendererLoader(Object... d) {} }

class AdLoaderChainFactory<T> extends BaseFactory {
    AdLoaderChainFactory(Object... d) {}

    public AdLoaderChain<T> get() {
        return new AdLoaderChain<>();
    }
}

class RendererRegistryStateFactory extends BaseFactory {
    RendererRegistryStateFactory(Object... d) {}

    public RendererRegistryState get() {
        return new RendererRegistryState();
    }
}
