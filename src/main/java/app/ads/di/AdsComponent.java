/*
 * Wires the ad-loading object graph. The constructor builds each binding in dependency order from
 * providers taken off the shared AppComponent and from the sources passed in, and stores each one
 * as a public final field. Most bindings are factories whose constructors take earlier bindings as
 * arguments, and some are wrapped by Providers.cached. Related bindings are gathered into
 * ProviderSet, ProviderMap and LazyProviderMap instances, keyed by FormatType or by string. The
 * overridden accessors at the end hand out the top of the graph, and createSubcomponent passes
 * this component on to a per-request subcomponent.
 */
package app.ads.di;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.AbstractMap;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

@SuppressWarnings("all")
public final class AdsComponent extends AdsComponentBase {
  /**
   * Set by a field initializer, which Java runs before the constructor body. So self is already
   * non-null when the constructor wraps it into selfProvider, and when createSubcomponent passes
   * it on. It always refers to this same instance.
   */
  public final AdsComponent self = this;

  /**
   * Parent component. The constructor reads shared providers from it, such as clock, executors,
   * HTTP client, preferences, consent store and network state, and createSubcomponent hands it to
   * every subcomponent.
   */
  public final AppComponent appComponent;

  public final ContextHolder contextHolder;

  /**
   * Caller-supplied bus. Many bus-based factories near the end are built around it, and
   * eventDispatcher returns its dispatcher field directly.
   */
  public final AdEventBus eventBus;

  public final SignalsProvider signalsProvider;

  public final SignalsFactoryProvider signalsFactoryProvider;

  public final ValueProvider<AdState> adStateProvider;

  public final AdLoaderFactory adLoaderProvider;

  public final RequestBuilderFactory requestBuilderProvider;

  /**
   * A plain object rather than a provider, so every factory that takes adStorage receives this one
   * instance.
   */
  public final AdStorage adStorage;

  public final NetworkClientFactory networkClientProvider;

  public final ValueProvider<String> sessionIdProvider;

  public final ValueProvider<AdRequestProcessor> adRequestProcessorProvider;

  public final InstanceFactory holderSourceFactory;

  public final ValueProvider<AdCache> cacheProvider;

  public final ValueProvider<ListenerBinding<AdLoadListener>> fullscreenProvider;

  public final ValueProvider<PageLoader> pageLoaderProvider;

  public final ValueProvider<BannerSource> bannerProvider;

  public final ValueProvider<Scheduler> schedulerProvider;

  public final ValueProvider<InterstitialSource> interstitialProvider;

  public final ValueProvider<ListenerBinding<AdLoadListener>> rewardedProvider;

  public final ValueProvider<AppOpenSource> appOpenProvider;

  public final ConfigFactory configProvider;

  public final ConsentCollector consentCollector;

  public final ValueProvider<ConsentState> consentProvider;

  public final CacheFactory remoteConfigHolderProvider;

  public final ValueProvider<AdFormat> signalsFormatProvider;

  public final ValueProvider<AdFormat> rendererFormatProvider;

  /**
   * Holds exactly two entries, SIGNALS then RENDERER, in that insertion order.
   */
  public final ProviderMap adFormatRegistry;

  public final RendererRegistry rendererRegistry;

  public final ValueProvider<Set<ListenerBinding<SignalListener>>> signalListenersProvider;

  /**
   * Holds BASE_RENDERER as its only element provider and has no set-valued providers.
   */
  public final ProviderSet rendererBindings;

  public final ValueProvider<RendererCreator> rendererCreatorProvider;

  public final ProviderSet rendererOptionsSet;

  public final ValueProvider<RendererOptionsState> rendererOptionsProvider;

  public final ValueProvider<ListenerBinding<SignalListener>> rendererSetProvider;

  public final StoreRendererFactory storeListenerProvider;

  public final ValueProvider<ZoneState> zoneStateProvider;

  public final ZoneStateFactory zoneStateFactory;

  public final ValueProvider<ListenerBinding<SignalListener>> zoneListenerProvider;

  /**
   * Joins two element providers with two set-valued providers. In the shown code,
   * signalListenerHub is the only thing built from it.
   */
  public final ProviderSet signalListenerSet;

  public final SignalListenerHub signalListenerHub;

  public final ValueProvider<Orchestrator> rendererOrchestrator;

  public final ValueProvider<Context> contextProvider;

  public final PackageInfoLoader packageInfoLoader;

  public final ValueProvider<PackageInfo> packageInfoProvider;

  public final ValueProvider<FutureValue<String>> userAgentProvider;

  public final AdRequestCounter adRequestCounter;

  public final ValueProvider<AdStats> adStatsProvider;

  public final ValueProvider<MediationConfig> mediationConfigProvider;

  public final DeviceInfoHolder deviceInfoHolder;

  public final SessionFactory sessionProvider;

  public final MediationFactory mediationProvider;

  public final BidderFactory bidderProvider;

  public final BidFactory bidProvider;

  public final ProviderSet bidSet;

  public final AdRequestFactory adRequestFactory;

  public final AdIdFactory adIdProvider;

  public final StateFactory adUnitProvider;

  public final AdSlotFactory adSlotProvider;

  public final ContextInfo contextInfoProvider;

  public final ListenerFactory timeProvider;

  public final ViewabilityFactory viewabilityProvider;

  public final AppOpenFactory webViewProvider;

  public final NetworkInfoFactory networkInfoProvider;

  public final MediaFactory mediaProvider;

  public final ViewabilityFactory adLifecycleProvider;

  public final ValueProvider<FutureValue<String>> sdkInfoProvider;

  public final VastFactory vastProvider;

  public final signals.SignalFactory appStateProvider;

  public final MediationConfigFactory threadProvider;

  public final LicenseFactory licenseProvider;

  public final PreferencesFactory sharedPrefsProvider;

  public final KeyStoreFactory keyStoreProvider;

  public final BidderFactory logProvider;

  public final LocaleFactory localeProvider;

  public final ValueProvider<Connectivity> connectivityProvider;

  public final AdLoadFactory adLoadProvider;

  public final ViewHolderFactory viewHolderProvider;

  public final InstanceFactory dialogSourceFactory;

  public final LifecycleFactory lifecycleProvider;

  public final ValueProvider<String> sdkVersionProvider;

  public final SignalListenerFactory versionPairProvider;

  public final AdViewFactory adViewProvider;

  public final ViewabilityFactory sizeProvider;

  public final RendererHolderFactory rendererHolderProvider;

  public final LocaleFactory adLayoutProvider;

  public final AdStateHolderFactory adStateHolderProvider;

  /**
   * Filled from the SetBuilder with the thirty-two request-side factories, then wrapped in
   * rendererMapHolderProvider for AdManager.
   */
  public final ProviderSet rendererMap;

  public final MapHolder rendererMapHolderProvider;

  public final AdManager adManager;

  public final AdCacheFactory adCacheProvider;

  public final AdFactory adFactoryProvider;

  public final AdSessionFactory adSessionProvider;

  public final ValueProvider<AdSession> adSessionFactoryProvider;

  public final ValueProvider<ListenerBinding<AdLoadListener>> adPipelineProvider;

  public final ProviderSet rendererRegistryList;

  public final ValueProvider<RendererRegistryState> rendererRegistryProvider;

  public final MediationListenerFactory mediationListenerProvider;

  public final ValueProvider<ListenerBinding<AdEventListener>> cacheListenerProvider;

  public final ValueProvider<ConsentEvents> consentEventsProvider;

  public final ValueProvider<ListenerBinding<AdEventListener>> consentListenerProvider;

  public final ValueProvider<ListenerBinding<AdEventListener>> bannerListenerProvider;

  public final StoreEventFactory storeEventProvider;

  public final BusEventFactory busEventProvider;

  public final LocaleFactory fullscreenHolderProvider;

  public final PreferenceEventsFactory preferenceEventsProvider;

  public final ValueProvider<ListenerBinding<AdEventListener>> preferenceListenerProvider;

  public final ProviderSet adEventListenerSet;

  public final AdEventHub adEventHub;

  public final ValueProvider<ListenerBinding<ImpressionListener>> impressionListenerProvider;

  public final ProviderSet impressionListenerSet;

  public final ImpressionHub impressionHub;

  public final AdEventDispatcher adEventDispatcher;

  public final AppMeasurementFactory appMeasurementProvider;

  public final ProviderMap measurementMap;

  public final ConnectivityFactory cookieProvider;

  public final RenderInBrowserFactory renderInBrowserProvider;

  public final ValueProvider<OptOutSetting> optOutProvider;

  public final LicenseFactory contentVerticalProvider;

  public final MeasurementConsentFactory appMeasurementConsentProvider;

  public final LifecycleFactory inspectorGestureProvider;

  public final BidFactory testModeProvider;

  public final PolicyViolationFactory policyViolationProvider;

  public final ProviderMap settingsMap;

  public final SettingsFactory settingsProvider;

  public final RequestParamsFactory requestParamsProvider;

  public final ValueProvider<RequestTimer> requestTimerProvider;

  public final ValueProvider<AdRequestPipeline> adRequestPipelineProvider;

  public final ContextHolderFactory contextHolderProvider;

  public final ValueProvider<RequestQueue> requestQueueProvider;

  public final InstanceFactory selfProvider;

  public final RendererSetFactory primaryRendererSource;

  public final RendererLoader primaryRendererLoader;

  public final RendererSetFactory secondaryRendererSource;

  public final RendererLoader secondaryRendererLoader;

  public final StoreRendererFactory thirdPartyRendererProvider;

  public final RtbTokenFactory rtbTokenProvider;

  public final RtbConnectivityFactory rtbConnectivityProvider;

  public final RtbRendererFactory rtbRendererProvider;

  public final ValueProvider<Inspector> inspectorProvider;

  public final KeyStoreFactory webViewFeatureProvider;

  public final ValueProvider<FirstPartyEngine> firstPartyEngineProvider;

  public final FirstPartyRendererFactory firstPartyRendererProvider;

  /**
   * Built from the caller's contextHolder and used only by recursiveRendererProvider.
   */
  public final RecursiveRendererToken recursiveRendererToken;

  public final RendererConfigFactory rendererConfigProvider;

  public final RecursiveRendererFactory recursiveRendererProvider;

  public final ProviderMap rendererTypeMap;

  public final ValueProvider<RendererSelector<AdResult>> rendererSelectorProvider;

  public final RendererChain rendererChainProvider;

  public final ViewabilityFactory mediationViewabilityProvider;

  public final ValueProvider<ListenerBinding<ClickListener>> cacheClickListenerProvider;

  public final ProviderSet clickListenerSet;

  public final ValueProvider<ClickHub> clickHubProvider;

  public final InstanceFactory nullProvider;

  public final NetworkTypeFactory networkTypeProvider;

  public final DispatchQueueFactory dispatchQueueProvider;

  public final NetworkDispatcher networkDispatcher;

  public final NetworkContextFactory networkContextProvider;

  public final NetworkRequestFactory networkRequestProvider;

  public final NetworkAdapterFactory networkAdapterProvider;

  public final LazyProviderMap networkMap;

  public final NetworkEventRouter networkEventRouter;

  public final ValueProvider<AdLoaderChain<AdResult>> adLoaderChainProvider;

  public final RewardedFactory storeRewardedProvider;

  public final BusRendererFactory busRendererProvider;

  public final MediationClickFactory mediationClickProvider;

  public final PreferencesFactory storePreferencesProvider;

  public final BusKeyFactory busKeyProvider;

  public final ValueProvider<VideoState> videoStateProvider;

  public final ConnectivityFactory videoConnectivityProvider;

  public final ContextFactory mediationContextProvider;

  public final ValueProvider<ListenerBinding<DismissListener>> cacheDismissListenerProvider;

  public final StoreDismissFactory storeDismissProvider;

  public final LicenseFactory busLicenseProvider;

  public final BusEventsFactory busEventsProvider;

  public final MediationNotifierFactory mediationNotifierProvider;

  public final ValueProvider<ListenerBinding<AppEventListener>> cacheAppEventProvider;

  public final StoreAppEventFactory storeAppEventProvider;

  public final NetworkClientFactory busNetworkClientProvider;

  public final StateFlagFactory pausedStateProvider;

  public final OverlayFactory busOverlayProvider;

  public final ValueProvider<ListenerBinding<OverlayListener>> mediationOverlayListenerProvider;

  public final ValueProvider<ListenerBinding<OverlayListener>> cacheOverlayListenerProvider;

  public final ValueProvider<ListenerBinding<OverlayListener>> bannerOverlayListenerProvider;

  public final signals.SignalFactory storeSignalProvider;

  public final signals.SignalReader busSignalReader;

  public final OverlayFactory busOverlayStateProvider;

  public final ValueProvider<ListenerBinding<OverlayListener>> sessionOverlayListenerProvider;

  public final OrchestratorFactory storeOrchestratorProvider;

  public final BusRendererFactory busRendererStateProvider;

  public final ProviderSet videoListenerSet;

  public final ValueProvider<VideoHub> videoHubProvider;

  public final BusHandlerFactory busHandlerProvider;

  public final EmptyHandlerFactory emptyHandlerProvider;

  public final SchedulerFactory busSchedulerProvider;

  public final signals.SignalWriter busSignalWriter;

  public final ProviderSet signalWriterSet;

  public final ValueProvider<SignalHub> signalHubProvider;

  public final BusHandlerFactory busSecondaryHandlerProvider;

  public final StateFlagFactory activeStateProvider;

  /**
   * Builds the whole graph in one pass and calls get() on no provider, so nothing here is
   * evaluated eagerly through a provider. Each step can use only fields and locals assigned above
   * it. Java rejects a read of a blank final field before it is assigned, so moving a line above
   * its inputs fails to compile instead of passing null.
   */
  public AdsComponent(AppComponent appComponent,
      context.ContextSource contextSource, lifecycle.LifecycleSource lifecycleSource,
      consent.ConsentSource consentSource, store.StoreSource storeSource, AdEventBus eventBus,
      ContextHolder contextHolder, TrackerSource trackerSource,
      HolderSource holderSource, DialogSource dialogSource) {
    this.appComponent = appComponent;
    this.contextHolder = contextHolder;
    this.eventBus = eventBus;
    // application and adConfig feed many factories below, so each is read from appComponent once
    // into a local.
    ApplicationProvider application = appComponent.applicationProvider;
    // signalsProvider feeds the state, request-builder, context, viewability, mediation and many
    // other factories. That is why it is built before any of them.
    signalsProvider = new SignalsProvider(application);
    ValueProvider<AdConfig> adConfig = appComponent.adConfigProvider;
    signalsFactoryProvider = new SignalsFactoryProvider(adConfig);
    // The wrapper returned by Providers.cached, not the bare StateFactory, is what gets stored and
    // later passed on, so every consumer of adStateProvider shares that one wrapper. The same
    // StateFactory class also backs bannerProvider and adUnitProvider with different inputs, so
    // find a binding by its constructor call rather than by its class.
    adStateProvider = Providers.cached(new StateFactory(signalsProvider, signalsFactoryProvider, 4));
    // Stored unwrapped, unlike adStateProvider. It becomes the first element provider of
    // rendererRegistryList.
    adLoaderProvider = new AdLoaderFactory(lifecycleSource, adStateProvider, 2);
    this.requestBuilderProvider = new RequestBuilderFactory(signalsProvider);
    this.adStorage = new AdStorage(contextHolder);
    networkClientProvider = new NetworkClientFactory(this.adStorage, 2);
    // A single wrapper around the static SESSION_ID factory. It is shared by the request
    // processor, scheduler, versionPairProvider and AdManager.
    sessionIdProvider = Providers.cached(StaticFactories.SESSION_ID);
    ExecutorHolder executors = appComponent.executorHolder;
    // Combines the request builder, executors, network client and session id. The resulting
    // wrapper is later reused by rendererRegistry and firstPartyEngineProvider.
    adRequestProcessorProvider = Providers.cached(new AdRequestProcessorFactory(application,
        this.requestBuilderProvider, executors, networkClientProvider, sessionIdProvider));
    ValueFactory holderFactory;
    // The nullable holder source is wrapped once. The local holderFactoryRef and the field
    // holderSourceFactory point to that same object. The field gets it through a cast to
    // InstanceFactory, which throws ClassCastException during construction if createNullable
    // returns another ValueFactory type.
    ValueFactory holderFactoryRef = holderFactory = InstanceFactory.createNullable(holderSource);
    holderSourceFactory = (InstanceFactory) holderFactory;
    this.cacheProvider = Providers.cached(new CacheFactory(adRequestProcessorProvider, holderFactoryRef, 3));
    // A static supplier, not one taken from appComponent. The same reference is later also held in
    // the listenerExecutor local, so both names mean the same executor.
    ExecutorSupplier backgroundExecutor = ExecutorSuppliers.BACKGROUND;
    this.fullscreenProvider = Providers.cached(new FullscreenFactory(this.cacheProvider, backgroundExecutor, 2));
    ValueProvider<PageConfig> pageConfig = appComponent.pageConfigProvider;
    this.pageLoaderProvider = Providers.cached(new PageLoaderFactory(pageConfig, signalsFactoryProvider, 2));
    // Needs pageLoaderProvider from the line above and the same pageConfig local, so these two
    // lines must stay in this order.
    this.bannerProvider = Providers.cached(new StateFactory(this.pageLoaderProvider, pageConfig, 2));
    this.schedulerProvider = Providers.cached(new SchedulerFactory(sessionIdProvider, 0));
    ValueProvider<Tracker> tracker = this.appComponent.trackerProvider;
    this.interstitialProvider = Providers.cached(
        new InterstitialFactory(this.schedulerProvider, tracker, signalsFactoryProvider, 0));
    // Depends on bannerProvider and interstitialProvider, so both must exist first. The
    // banner-listener, impression and banner-overlay bindings later take the same pair.
    this.rewardedProvider = Providers.cached(
        new RewardedFactory(this.bannerProvider, backgroundExecutor, this.interstitialProvider, 5));
    ValueProvider<AppStateTracker> appStateTracker = this.appComponent.appStateTrackerProvider;
    InstanceFactory applicationInstance = this.appComponent.applicationInstance;
    this.appOpenProvider = Providers.cached(new AppOpenFactory(appStateTracker, applicationInstance, 4));
    // First of several store-backed factories built on the pair storeSource and appOpenProvider.
    this.configProvider = new ConfigFactory(storeSource, this.appOpenProvider, 1);
    // Built on the event bus alone, and placed among the set-valued providers of
    // rendererRegistryList.
    consentCollector = new ConsentCollector(eventBus, 0);
    ValueProvider<ConsentStore> consentStore = this.appComponent.consentStoreProvider;
    this.consentProvider = Providers.cached(new PageLoaderFactory(consentStore, this.adStorage, 3));
    this.remoteConfigHolderProvider = new CacheFactory(this.consentProvider, backgroundExecutor, 4);
    signalsFormatProvider = Providers.cached(TrackerSource.SIGNALS_FORMAT);
    rendererFormatProvider = Providers.cached(RendererFormats.DEFAULT);
    // LinkedHashMap keeps insertion order, so the registry sees SIGNALS before RENDERER. Each
    // requireNonNull throws NullPointerException with message "provider" before a null value can
    // be stored.
    AbstractMap formatMap = new LinkedHashMap<>(collections.MapSizes.capacityFor(2));
    Objects.requireNonNull(signalsFormatProvider, "provider");
    formatMap.put(FormatType.SIGNALS, signalsFormatProvider);
    Objects.requireNonNull(rendererFormatProvider, "provider");
    formatMap.put(FormatType.RENDERER, rendererFormatProvider);
    adFormatRegistry = new ProviderMap<>(formatMap);
    // Joins the request processor with the format map, and is then used by
    // signalListenersProvider.
    rendererRegistry = new RendererRegistry(adRequestProcessorProvider, adFormatRegistry);
    signalListenersProvider = Providers.cached(new SignalListenerFactory(backgroundExecutor, rendererRegistry, 2));
    // One element provider and an immutable empty set-valued list. add on Collections.emptyList()
    // throws UnsupportedOperationException, so adding a set-valued binding here first needs a
    // mutable list.
    List bindingProviders = new ArrayList<>(1);
    List bindingCollections = Collections.emptyList();
    bindingProviders.add(StaticFactories.BASE_RENDERER);
    rendererBindings = new ProviderSet<>(bindingProviders, bindingCollections);
    ValueProvider<util.Clock> clock = this.appComponent.clockProvider;
    rendererCreatorProvider = Providers.cached(
        new RendererCreatorFactory(this.pageLoaderProvider, rendererBindings, clock, 1));
    List optionProviders = new ArrayList<>(1);
    List optionCollections = Collections.emptyList();
    optionProviders.add(RendererOptions.DEFAULT);
    rendererOptionsSet = new ProviderSet<>(optionProviders, optionCollections);
    rendererOptionsProvider = Providers.cached(new AppOpenFactory(rendererOptionsSet, this.schedulerProvider, 5));
    rendererSetProvider = Providers.cached(
        new RendererSetFactory(rendererCreatorProvider, backgroundExecutor, rendererOptionsProvider, 2));
    storeListenerProvider = new StoreRendererFactory(storeSource, this.appOpenProvider);
    zoneStateProvider = Providers.cached(collections.MapSizes.ZONE_STATE);
    zoneStateFactory = new ZoneStateFactory(zoneStateProvider);
    zoneListenerProvider = Providers.cached(new ListenerFactory(zoneStateFactory, backgroundExecutor, 4));
    // The second list is the set-valued side, as the Set type of signalListenersProvider shows.
    // The adds alternate between the lists: rendererSetProvider and zoneListenerProvider go in as
    // elements, while signalListenersProvider and storeListenerProvider go in as sets. Each
    // ArrayList keeps its own insertion order, and the interleaving changes neither order.
    List listenerProviders = new ArrayList<>(2);
    List listenerCollections = new ArrayList<>(2);
    listenerCollections.add(signalListenersProvider);
    listenerProviders.add(rendererSetProvider);
    listenerCollections.add(storeListenerProvider);
    listenerProviders.add(zoneListenerProvider);
    signalListenerSet = new ProviderSet<>(listenerProviders, listenerCollections);
    signalListenerHub = new SignalListenerHub(signalListenerSet);
    ValueProvider<ScheduledExecutorService> scheduledExecutor = this.appComponent.scheduledExecutorProvider;
    // Combines the background executor, the shared scheduled executor and the signal-listener hub.
    // The wrapper is later passed to the user-agent binding, AdManager, every renderer loader, the
    // RTB renderer, the renderer chain and the ad loader chain.
    rendererOrchestrator = Providers.cached(
        new OrchestratorFactory(backgroundExecutor, scheduledExecutor, signalListenerHub, 1));
    // Built on the caller's contextHolder. Package info, renderers, network factories and the
    // request queue all read context through this one wrapper.
    contextProvider = Providers.cached(new ContextFactory(contextHolder, signalsProvider, 2));
    packageInfoLoader = new PackageInfoLoader(contextProvider);
    // packageInfoLoader (plain) and packageInfoProvider (cached) both start from contextProvider.
    // Both go to AdManager and webViewProvider.
    packageInfoProvider = Providers.cached(new PackageInfoFactory(contextProvider, packageInfoLoader, 2));
    userAgentProvider = Providers.cached(new PageLoaderFactory(rendererOrchestrator, contextProvider, 4));
    // A plain object shared by the ad session, consent events, opt-out and content-vertical
    // settings. All of them see the same counter.
    adRequestCounter = new AdRequestCounter(adConfig);
    adStatsProvider = Providers.cached(new AdStatsFactory(clock, signalsFactoryProvider, this.adStorage, 1));
    // Chain of clock, then adStatsProvider, then mediationConfigProvider. The last one feeds
    // deviceInfoHolder, sessionProvider and every mediation-source factory further down.
    mediationConfigProvider = Providers.cached(new MediationConfigFactory(clock, adStatsProvider, 1));
    deviceInfoHolder = new DeviceInfoHolder(mediationConfigProvider);
    ValueProvider<String> appId = this.appComponent.appIdProvider;
    sessionProvider = new SessionFactory(deviceInfoHolder, appId, mediationConfigProvider, adStateProvider,
        this.adStorage, 1);
    ValueProvider<ObjectPool<AdRenderer>> rendererPool = this.appComponent.rendererPoolProvider;
    mediationProvider = new MediationFactory(rendererPool, this.adStorage, signalsProvider, adConfig, 2);
    this.bidderProvider = new BidderFactory(clock, this.adStorage, 4);
    // bidProvider is built before bidSet and then used both inside the set and directly by
    // adLoadProvider, adViewProvider, rendererHolderProvider and adEventDispatcher. All of them
    // share the same instance.
    this.bidProvider = new BidFactory(this.adStorage, 5);
    List bidProviders = new ArrayList<>(1);
    List bidCollections = Collections.emptyList();
    bidProviders.add(this.bidProvider);
    this.bidSet = new ProviderSet<>(bidProviders, bidCollections);
    adRequestFactory = new AdRequestFactory(backgroundExecutor, signalsProvider, this.bidSet, 1);
    ValueProvider<NetworkState> networkState = this.appComponent.networkStateProvider;
    ValueProvider<LocationState> location = this.appComponent.locationProvider;
    ValueProvider<StorageState> storage = this.appComponent.storageProvider;
    // Three more appComponent providers are read into locals just above. networkState and location
    // are used again later, by the connectivity, ad-load and consent-event bindings.
    this.adIdProvider = new AdIdFactory(backgroundExecutor, networkState, location, storage, 2);
    adUnitProvider = new StateFactory(contextProvider, backgroundExecutor, 3);
    adSlotProvider = new AdSlotFactory(this.bidSet, 2);
    contextInfoProvider = new ContextInfo(contextHolder);
    this.timeProvider = new ListenerFactory(backgroundExecutor, contextInfoProvider, 5);
    this.viewabilityProvider = new ViewabilityFactory(signalsProvider, backgroundExecutor, 5);
    this.webViewProvider = new AppOpenFactory(packageInfoLoader, packageInfoProvider, 6);
    this.networkInfoProvider = new NetworkInfoFactory(holderSourceFactory, 4);
    this.mediaProvider = new MediaFactory(this.adStorage, executors, signalsFactoryProvider);
    this.adLifecycleProvider = new ViewabilityFactory(backgroundExecutor, signalsProvider, 4);
    ValueProvider<HttpClient> httpClient = this.appComponent.httpClientProvider;
    this.sdkInfoProvider = Providers.cached(
        new OrchestratorFactory(httpClient, signalsProvider, backgroundExecutor, 0));
    this.vastProvider = new VastFactory(this.sdkInfoProvider, backgroundExecutor, 4);
    appStateProvider = new signals.SignalFactory(backgroundExecutor, signalsProvider, executors, 5);
    threadProvider = new MediationConfigFactory(backgroundExecutor, signalsProvider, 5);
    licenseProvider = new LicenseFactory(backgroundExecutor, 4);
    ValueProvider<Preferences> preferences = this.appComponent.preferencesProvider;
    this.sharedPrefsProvider = new PreferencesFactory(preferences, backgroundExecutor, signalsProvider, 3);
    keyStoreProvider = new KeyStoreFactory(backgroundExecutor, 4);
    ValueProvider<Logger> logger = this.appComponent.loggerProvider;
    logProvider = new BidderFactory(backgroundExecutor, logger, 5);
    localeProvider = new LocaleFactory(backgroundExecutor, adConfig, 5);
    connectivityProvider = Providers.cached(new ConnectivityFactory(networkState, 3));
    ValueProvider<ConnectionInfo> connection = this.appComponent.connectionProvider;
    // Takes nine inputs, including bidProvider, connectivityProvider and the raw networkState.
    // Both connectivity forms must therefore be built above it.
    adLoadProvider = new AdLoadFactory(backgroundExecutor, scheduledExecutor, this.bidProvider, connection,
        contextProvider, this.adStorage, connectivityProvider, networkState, 0);
    viewHolderProvider = new ViewHolderFactory(backgroundExecutor, signalsProvider, 3);
    ValueFactory dialogFactory;
    // Same pattern as the holder source. The nullable dialog source is wrapped once, kept as
    // dialogSourceFactory through a cast, and also passed uncast to lifecycleProvider.
    ValueFactory dialogFactoryRef = dialogFactory = InstanceFactory.createNullable(dialogSource);
    dialogSourceFactory = (InstanceFactory) dialogFactory;
    lifecycleProvider = new LifecycleFactory(dialogFactoryRef, 3);
    sdkVersionProvider = Providers.cached(consent.ConsentDefaults.SDK_VERSION);
    versionPairProvider = new SignalListenerFactory(sessionIdProvider, sdkVersionProvider, 5);
    ValueProvider<DisplayInfo> display = this.appComponent.displayProvider;
    adViewProvider = new AdViewFactory(backgroundExecutor, display, this.adStorage, this.bidProvider, 1);
    sizeProvider = new ViewabilityFactory(backgroundExecutor, consentStore, 6);
    rendererHolderProvider = new RendererHolderFactory(scheduledExecutor, this.bidProvider, contextProvider,
        this.adStorage, applicationInstance);
    adLayoutProvider = new LocaleFactory(backgroundExecutor, this.adStorage, 6);
    adStateHolderProvider = new AdStateHolderFactory(signalsProvider, 2);
    // The first argument, 32, equals the number of add calls that follow, so a change to the list
    // should be checked against it. Entries are request-side factories built above, plus two taken
    // straight from appComponent.
    collect.SetBuilder setBuilder = new collect.SetBuilder(32, 0);
    setBuilder.add(sessionProvider);
    setBuilder.add(mediationProvider);
    setBuilder.add(this.bidderProvider);
    setBuilder.add(adRequestFactory);
    setBuilder.add(this.adIdProvider);
    setBuilder.add(adUnitProvider);
    setBuilder.add(adSlotProvider);
    setBuilder.add(this.timeProvider);
    setBuilder.add(this.viewabilityProvider);
    setBuilder.add(this.webViewProvider);
    setBuilder.add(this.networkInfoProvider);
    setBuilder.add(this.mediaProvider);
    setBuilder.add(this.adLifecycleProvider);
    setBuilder.add(this.vastProvider);
    setBuilder.add(appStateProvider);
    // Added straight from appComponent rather than through a factory built here, as is
    // extraSignalProvider below.
    setBuilder.add(this.appComponent.rendererPoolProvider);
    setBuilder.add(threadProvider);
    setBuilder.add(this.appComponent.extraSignalProvider);
    setBuilder.add(licenseProvider);
    setBuilder.add(this.sharedPrefsProvider);
    setBuilder.add(keyStoreProvider);
    setBuilder.add(logProvider);
    setBuilder.add(localeProvider);
    setBuilder.add(adLoadProvider);
    setBuilder.add(viewHolderProvider);
    setBuilder.add(lifecycleProvider);
    setBuilder.add(versionPairProvider);
    setBuilder.add(adViewProvider);
    setBuilder.add(sizeProvider);
    setBuilder.add(rendererHolderProvider);
    setBuilder.add(adLayoutProvider);
    setBuilder.add(adStateHolderProvider);
    rendererMap = setBuilder.build();
    // AdManager receives the finished set only through this holder, so every add above has to
    // happen before build.
    rendererMapHolderProvider = new MapHolder<>(rendererMap);
    // Takes nine inputs spanning the orchestrator, executors, package info, user agent, request
    // counter, session id and renderer map. That is why it sits after all of them.
    adManager = new AdManager(rendererOrchestrator, executors, packageInfoLoader, this.requestBuilderProvider,
        packageInfoProvider, userAgentProvider, adRequestCounter, sessionIdProvider, rendererMapHolderProvider);
    adCacheProvider = new AdCacheFactory(signalsProvider);
    ValueProvider<ListeningExecutor> uiExecutor = this.appComponent.uiExecutorProvider;
    adFactoryProvider = new AdFactory(adCacheProvider, uiExecutor);
    // Brings adManager, zoneStateProvider and adFactoryProvider together with the shared counter.
    // Its cached session wrapper later feeds the pipeline and sessionOverlayListenerProvider.
    adSessionProvider = new AdSessionFactory(signalsProvider, adManager, zoneStateProvider, adFactoryProvider,
        adRequestCounter);
    adSessionFactoryProvider = Providers.cached(new SignalListenerFactory(adSessionProvider, adRequestCounter, 3));
    adPipelineProvider = Providers.cached(new PackageInfoFactory(adSessionFactoryProvider, backgroundExecutor, 3));
    // The list capacities match the adds below: five element providers and two set-valued
    // providers, configProvider and consentCollector.
    List registryProviders = new ArrayList<>(5);
    List registryCollections = new ArrayList<>(2);
    registryProviders.add(adLoaderProvider);
    registryProviders.add(this.fullscreenProvider);
    registryProviders.add(this.rewardedProvider);
    registryCollections.add(this.configProvider);
    registryCollections.add(consentCollector);
    registryProviders.add(this.remoteConfigHolderProvider);
    registryProviders.add(adPipelineProvider);
    rendererRegistryList = new ProviderSet<>(registryProviders, registryCollections);
    // This cached wrapper is both what rendererRegistryState returns and what
    // rendererChainProvider receives, so the two share it.
    rendererRegistryProvider = Providers.cached(
        new RendererRegistryStateFactory(eventBus, rendererRegistryList, 1));
    mediationListenerProvider = new MediationListenerFactory(contextSource, mediationConfigProvider, 1);
    cacheListenerProvider = Providers.cached(new ListenerFactory(this.cacheProvider, backgroundExecutor, 2));
    // SessionFactory again, here with the consent-side inputs of executors, counter and location,
    // instead of the device-info inputs used for sessionProvider.
    consentEventsProvider = Providers.cached(new SessionFactory(signalsProvider, this.adStorage, executors,
        adRequestCounter, location, 0));
    consentListenerProvider = Providers.cached(
        new MediationListenerFactory(consentSource, consentEventsProvider, 2));
    bannerListenerProvider = Providers.cached(
        new PreferencesFactory(this.bannerProvider, backgroundExecutor, this.interstitialProvider, 1));
    storeEventProvider = new StoreEventFactory(storeSource, this.appOpenProvider, 1);
    busEventProvider = new BusEventFactory(eventBus, 1);
    this.fullscreenHolderProvider = new LocaleFactory(this.consentProvider, backgroundExecutor, 4);
    this.preferenceEventsProvider = new PreferenceEventsFactory(signalsProvider, preferences);
    this.preferenceListenerProvider = Providers.cached(
        new ViewHolderFactory(this.preferenceEventsProvider, backgroundExecutor, 1));
    // The capacities match again: six element listeners and two set-valued providers,
    // storeEventProvider and busEventProvider.
    List adEventProviders = new ArrayList<>(6);
    List adEventCollections = new ArrayList<>(2);
    adEventProviders.add(mediationListenerProvider);
    adEventProviders.add(cacheListenerProvider);
    adEventProviders.add(consentListenerProvider);
    adEventProviders.add(bannerListenerProvider);
    adEventCollections.add(storeEventProvider);
    adEventCollections.add(busEventProvider);
    adEventProviders.add(this.fullscreenHolderProvider);
    adEventProviders.add(this.preferenceListenerProvider);
    this.adEventListenerSet = new ProviderSet<>(adEventProviders, adEventCollections);
    // Shared by adEventDispatcher and networkEventRouter, so both dispatch through the same
    // listener set.
    adEventHub = new AdEventHub(this.adEventListenerSet);
    this.impressionListenerProvider = Providers.cached(
        new ImpressionListenerFactory(this.bannerProvider, backgroundExecutor, this.interstitialProvider, 3));
    List impressionProviders = new ArrayList<>(1);
    List impressionCollections = Collections.emptyList();
    impressionProviders.add(this.impressionListenerProvider);
    // A single element provider and an immutable empty set-valued list, so the same emptyList rule
    // applies here.
    impressionListenerSet = new ProviderSet<>(impressionProviders, impressionCollections);
    this.impressionHub = new ImpressionHub(impressionListenerSet);
    // Combines the application instance, signals, executors, storage, bids and both hubs. It is a
    // plain object handed to the ad loader chain.
    this.adEventDispatcher = new AdEventDispatcher(applicationInstance, signalsProvider, executors,
        this.adStorage, this.bidProvider, adEventHub, this.impressionHub);
    MeasurementSource measurementSource = this.appComponent.measurementSource;
    appMeasurementProvider = new AppMeasurementFactory(measurementSource, 0);
    // A one-entry map keyed "setAppMeasurementNPA". The key is a string, so a lookup must match it
    // exactly.
    AbstractMap measurementEntries = new LinkedHashMap<>(collections.MapSizes.capacityFor(1));
    Objects.requireNonNull(appMeasurementProvider, "provider");
    measurementEntries.put("setAppMeasurementNPA", appMeasurementProvider);
    measurementMap = new ProviderMap<>(measurementEntries);
    cookieProvider = new ConnectivityFactory(contextProvider, 0);
    renderInBrowserProvider = new RenderInBrowserFactory(logger, 0);
    this.optOutProvider = Providers.cached(new BidFactory(adRequestCounter, 0));
    this.contentVerticalProvider = new LicenseFactory(adRequestCounter, 1);
    this.appMeasurementConsentProvider = new MeasurementConsentFactory(signalsProvider, 0);
    inspectorGestureProvider = new LifecycleFactory(consentStore, 0);
    this.testModeProvider = new BidFactory(consentStore, 1);
    policyViolationProvider = new PolicyViolationFactory(consentStore, 0);
    // The builder is sized 8, and exactly eight distinct keys are put. None of them repeats the
    // key in measurementMap, so SettingsFactory's two maps do not overlap.
    ProviderMapBuilder settingsBuilder = new ProviderMapBuilder<>(8);
    settingsBuilder.put("setCookie", cookieProvider);
    settingsBuilder.put("setRenderInBrowser", renderInBrowserProvider);
    settingsBuilder.put("contentUrlOptedOutSetting", this.optOutProvider);
    settingsBuilder.put("contentVerticalOptedOutSetting", this.contentVerticalProvider);
    settingsBuilder.put("setAppMeasurementConsentConfig", this.appMeasurementConsentProvider);
    settingsBuilder.put("setInspectorGesture", inspectorGestureProvider);
    settingsBuilder.put("setTestMode", this.testModeProvider);
    settingsBuilder.put("setPolicyViolations", policyViolationProvider);
    this.settingsMap = settingsBuilder.build();
    // Receives the measurement map and the settings map separately, and is passed to the ad loader
    // chain.
    settingsProvider = new SettingsFactory(measurementMap, this.settingsMap);
    ValueProvider<DeviceState> deviceState = this.appComponent.deviceStateProvider;
    ValueProvider<SessionState> sessionState = this.appComponent.sessionStateProvider;
    ValueProvider<AdapterStatus> adapterStatus = this.appComponent.adapterStatusProvider;
    // Reuses the tracker local read near the top, alongside device, session and adapter-status
    // providers.
    requestParamsProvider = new RequestParamsFactory(deviceState, sessionState, adapterStatus, tracker);
    requestTimerProvider = Providers.cached(timing.Timers.DEFAULT);
    ValueProvider<RequestLogger> requestLogger = this.appComponent.requestLoggerProvider;
    // The eventBus, clock, request parameters, timer and logger meet here. The cached pipeline is
    // shared by the request queue and the renderer chain.
    this.adRequestPipelineProvider = Providers.cached(new AdRequestPipelineFactory(eventBus, clock,
        requestParamsProvider, requestTimerProvider, requestLogger, 1));
    this.contextHolderProvider = new ContextHolderFactory(contextHolder);
    // AdLoadFactory again, with a different argument list from adLoadProvider. Its nine inputs
    // include the pipeline, device info, app id and HTTP client.
    requestQueueProvider = Providers.cached(new AdLoadFactory(this.adRequestPipelineProvider, executors,
        deviceInfoHolder, appId, contextProvider, this.contextHolderProvider, clock, httpClient, 1));
    // Wraps self, which the field initializer has already set. The uncast selfFactory goes to both
    // RendererSetFactory instances and rtbTokenProvider, while firstPartyRendererProvider receives
    // the cast selfProvider field.
    ValueFactory selfFactory = InstanceFactory.create(this.self);
    selfProvider = (InstanceFactory) selfFactory;
    ValueProvider<Executor> executor = this.appComponent.executorProvider;
    primaryRendererSource = new RendererSetFactory(contextProvider, executor, selfFactory, 4);
    // Raw ValueProvider locals skip generic checks, so a type mismatch in these providers would
    // show up only as a ClassCastException when a value is used.
    ValueProvider backgroundExecutorRef = this.appComponent.backgroundExecutorProvider;
    ValueProvider rendererCache = this.appComponent.rendererCacheProvider;
    primaryRendererLoader = new RendererLoader<>(rendererOrchestrator, backgroundExecutorRef, rendererCache,
        primaryRendererSource);
    // Same inputs as primaryRendererSource except for the trailing integer. The two loaders built
    // from them differ only in their cache, rendererCache versus rewardedCache.
    secondaryRendererSource = new RendererSetFactory(contextProvider, executor, selfFactory, 3);
    ValueProvider rewardedCache = this.appComponent.rewardedCacheProvider;
    secondaryRendererLoader = new RendererLoader<>(rendererOrchestrator, backgroundExecutorRef, rewardedCache,
        secondaryRendererSource);
    thirdPartyRendererProvider = new StoreRendererFactory(primaryRendererLoader, secondaryRendererLoader,
        this.adStorage, 0);
    rtbTokenProvider = new RtbTokenFactory(contextProvider, selfFactory);
    rtbConnectivityProvider = new RtbConnectivityFactory(connectivityProvider);
    // Reads the same appComponent field as backgroundExecutorRef, this time with a generic type.
    ValueProvider<ListeningExecutor> listeningExecutor = this.appComponent.backgroundExecutorProvider;
    rtbRendererProvider = new RtbRendererFactory(rendererOrchestrator, listeningExecutor, rtbTokenProvider,
        rtbConnectivityProvider, 1);
    InspectorConfig inspectorConfig = this.appComponent.inspectorConfig;
    inspectorProvider = Providers.cached(
        new InspectorFactory(signalsProvider, scheduledExecutor, inspectorConfig, 0));
    WebViewFeatures webViewFeatures = this.appComponent.webViewFeatures;
    webViewFeatureProvider = new KeyStoreFactory(webViewFeatures, 0);
    signals.SignalWriter signalWriter = this.appComponent.signalWriter;
    // Combines seven inputs, including inspectorProvider and webViewFeatureProvider, so both are
    // built just above.
    firstPartyEngineProvider = Providers.cached(new FirstPartyEngineFactory(contextProvider, httpClient,
        inspectorProvider, executors, signalWriter, adRequestProcessorProvider, webViewFeatureProvider));
    firstPartyRendererProvider = new FirstPartyRendererFactory(contextProvider, executors, this.adStorage,
        executor, selfProvider, firstPartyEngineProvider, 1);
    recursiveRendererToken = new RecursiveRendererToken(contextHolder);
    rendererConfigProvider = new RendererConfigFactory(eventBus);
    recursiveRendererProvider = new RecursiveRendererFactory(applicationInstance, recursiveRendererToken,
        rendererConfigProvider, 1);
    // Four entries in insertion order: ThirdPartyRenderer, RtbRendererRewarded, FirstPartyRenderer
    // and RecursiveRenderer. Each requireNonNull fails with message "provider" before a null can
    // be stored.
    AbstractMap rendererEntries = new LinkedHashMap<>(collections.MapSizes.capacityFor(4));
    Objects.requireNonNull(thirdPartyRendererProvider, "provider");
    rendererEntries.put("ThirdPartyRenderer", thirdPartyRendererProvider);
    Objects.requireNonNull(rtbRendererProvider, "provider");
    rendererEntries.put("RtbRendererRewarded", rtbRendererProvider);
    Objects.requireNonNull(firstPartyRendererProvider, "provider");
    rendererEntries.put("FirstPartyRenderer", firstPartyRendererProvider);
    Objects.requireNonNull(recursiveRendererProvider, "provider");
    rendererEntries.put("RecursiveRenderer", recursiveRendererProvider);
    rendererTypeMap = new ProviderMap<>(rendererEntries);
    // The renderer map reaches the rest of the graph only through this cached selector.
    rendererSelectorProvider = Providers.cached(new MeasurementConsentFactory(rendererTypeMap, 1));
    // Both appComponent providers are read again into raw locals for the renderer chain.
    ValueProvider requestLoggerRef = this.appComponent.requestLoggerProvider;
    ValueProvider scheduledExecutorRef = this.appComponent.scheduledExecutorProvider;
    // A plain object combining the orchestrator, pipeline, registry state, request queue, logger,
    // selector, scheduler and timer. It needs every one of them to exist first.
    rendererChainProvider = new RendererChain<>(rendererOrchestrator, this.adRequestPipelineProvider,
        rendererRegistryProvider, requestQueueProvider, requestLoggerRef, rendererSelectorProvider,
        scheduledExecutorRef, requestTimerProvider);
    mediationViewabilityProvider = new ViewabilityFactory(contextSource, mediationConfigProvider);
    ExecutorSupplier listenerExecutor;
    // The assignment inside the argument sets listenerExecutor to the same BACKGROUND supplier.
    // Later reads of listenerExecutor compile only because they come after this line.
    cacheClickListenerProvider = Providers.cached(
        new PackageInfoFactory(this.cacheProvider, listenerExecutor = backgroundExecutor, 1));
    List clickProviders = new ArrayList<>(2);
    List clickCollections = Collections.emptyList();
    clickProviders.add(mediationViewabilityProvider);
    clickProviders.add(cacheClickListenerProvider);
    clickListenerSet = new ProviderSet<>(clickProviders, clickCollections);
    // Two element listeners and no set-valued providers feed the click hub, which is then handed
    // to the ad loader chain.
    clickHubProvider = Providers.cached(new LifecycleFactory(clickListenerSet, 2));
    // Built from a null instance and passed to the ad loader chain in that form.
    nullProvider = (InstanceFactory) InstanceFactory.createNullable(null);
    networkTypeProvider = new NetworkTypeFactory(application);
    TickerSupplier ticker = lifecycle.LifecycleSource.TICKER;
    QueueLimits queueLimits = this.appComponent.queueLimits;
    QueueTimeout queueTimeout = this.appComponent.queueTimeout;
    ValueProvider<ArrayDeque<PendingRequest>> pendingQueue = this.appComponent.pendingQueueProvider;
    QueuePolicy queuePolicy = TrackerSource.QUEUE_POLICY;
    // The ticker and queue policy are static values. Limits, timeout and the pending-request deque
    // come from appComponent, and executor is the raw local read earlier.
    dispatchQueueProvider = new DispatchQueueFactory(application, executor, ticker, queueLimits, queueTimeout,
        pendingQueue, queuePolicy, 0);
    // networkRequestProvider below uses the same dispatchQueueProvider, so the dispatcher and the
    // requests share one queue factory.
    networkDispatcher = new NetworkDispatcher(networkTypeProvider, dispatchQueueProvider);
    this.networkContextProvider = new NetworkContextFactory(contextProvider);
    this.networkRequestProvider = new NetworkRequestFactory(this.networkContextProvider, dispatchQueueProvider);
    this.networkAdapterProvider = new NetworkAdapterFactory(this.adStorage, this.networkRequestProvider,
        listenerExecutor, scheduledExecutor, zoneStateProvider, 1);
    AbstractMap networkEntries = new LinkedHashMap<>(collections.MapSizes.capacityFor(1));
    networkEntries.put("Network", this.networkAdapterProvider);
    // The only LazyProviderMap in this class, with a single entry keyed "Network".
    networkMap = new LazyProviderMap<>(networkEntries);
    networkEventRouter = new NetworkEventRouter(networkMap, adEventHub);
    // Eleven inputs bring together the dispatcher, settings, renderer chain, click hub, network
    // dispatcher, router and AdManager. That is why it is built after all of them, and the
    // adLoaderChain accessor returns it.
    adLoaderChainProvider = Providers.cached(new AdLoaderChainFactory<>(this.adEventDispatcher, this.adStorage,
        rendererOrchestrator, settingsProvider, rendererChainProvider, clickHubProvider, nullProvider,
        networkDispatcher, adManager, networkEventRouter, requestTimerProvider));
    // From here to the end, the bindings are stored as public fields. Apart from the video and
    // signal-writer groups, none of them is passed to another construction in this constructor.
    this.storeRewardedProvider = new RewardedFactory(storeSource, this.appOpenProvider);
    this.busRendererProvider = new BusRendererFactory(eventBus, 0);
    mediationClickProvider = new MediationClickFactory(contextSource, mediationConfigProvider, 0);
    storePreferencesProvider = new PreferencesFactory(storeSource, this.appOpenProvider);
    busKeyProvider = new BusKeyFactory(eventBus, 5);
    videoStateProvider = Providers.cached(video.VideoDefaults.STATE);
    this.videoConnectivityProvider = new ConnectivityFactory(videoStateProvider, 2);
    mediationContextProvider = new ContextFactory(contextSource, mediationConfigProvider, 1);
    this.cacheDismissListenerProvider = Providers.cached(
        new AppOpenFactory(this.cacheProvider, listenerExecutor, 3));
    storeDismissProvider = new StoreDismissFactory(storeSource, this.appOpenProvider, listenerExecutor, 0);
    this.busLicenseProvider = new LicenseFactory(eventBus, 5);
    this.busEventsProvider = new BusEventsFactory(eventBus, 1);
    this.mediationNotifierProvider = new MediationNotifierFactory(contextSource, mediationConfigProvider, 1);
    cacheAppEventProvider = Providers.cached(new ViewHolderFactory(this.cacheProvider, listenerExecutor, 0));
    storeAppEventProvider = new StoreAppEventFactory(storeSource, this.appOpenProvider, listenerExecutor, 1);
    busNetworkClientProvider = new NetworkClientFactory(eventBus, 4);
    // pausedStateProvider and activeStateProvider differ only in the integer passed to
    // StateFlagFactory.
    pausedStateProvider = new StateFlagFactory(1);
    busOverlayProvider = new OverlayFactory(eventBus, 1);
    mediationOverlayListenerProvider = Providers.cached(
        new MediationOverlayFactory(contextSource, mediationConfigProvider, 1));
    cacheOverlayListenerProvider = Providers.cached(
        new ViewabilityFactory(this.cacheProvider, listenerExecutor, 1));
    bannerOverlayListenerProvider = Providers.cached(
        new signals.SignalFactory(this.bannerProvider, listenerExecutor, this.interstitialProvider, 4));
    storeSignalProvider = new signals.SignalFactory(storeSource, this.appOpenProvider);
    busSignalReader = new signals.SignalReader(eventBus, 1);
    busOverlayStateProvider = new OverlayFactory(eventBus, 0);
    sessionOverlayListenerProvider = Providers.cached(
        new ViewabilityFactory(adSessionFactoryProvider, listenerExecutor, 3));
    storeOrchestratorProvider = new OrchestratorFactory(storeSource, this.appOpenProvider);
    busRendererStateProvider = new BusRendererFactory(eventBus, 1);
    // The reverse of the earlier groups: an immutable empty element list and two set-valued
    // providers, both built just above.
    List videoProviders = Collections.emptyList();
    List videoCollections = new ArrayList<>(2);
    videoCollections.add(storeOrchestratorProvider);
    videoCollections.add(busRendererStateProvider);
    videoListenerSet = new ProviderSet<>(videoProviders, videoCollections);
    videoHubProvider = Providers.cached(new ConnectivityFactory(videoListenerSet, 1));
    busHandlerProvider = new BusHandlerFactory(eventBus, 0);
    emptyHandlerProvider = new EmptyHandlerFactory();
    busSchedulerProvider = new SchedulerFactory(eventBus, 2);
    busSignalWriter = new signals.SignalWriter(eventBus, 3);
    // One set-valued writer and no element providers feed the cached signal hub.
    List writerProviders = Collections.emptyList();
    List writerCollections = new ArrayList<>(1);
    writerCollections.add(busSignalWriter);
    signalWriterSet = new ProviderSet<>(writerProviders, writerCollections);
    signalHubProvider = Providers.cached(new LicenseFactory(signalWriterSet, 2));
    busSecondaryHandlerProvider = new BusHandlerFactory(eventBus, 1);
    activeStateProvider = new StateFlagFactory(0);
  }

  @Override
  public final AdLoaderChain<AdResult> adLoaderChain() {
    // Returns whatever the cached wrapper yields. The inputs of the chain were all fixed in the
    // constructor.
    return adLoaderChainProvider.get();
  }

  @Override
  public final RendererRegistryState rendererRegistryState() {
    // The same wrapper that the renderer chain holds, so callers and the chain go through one
    // object.
    return rendererRegistryProvider.get();
  }

  @Override
  public final EventDispatcher eventDispatcher() {
    // Reads the dispatcher field of the bus passed in, with no provider in between, so the result
    // is whatever that field holds at call time.
    return eventBus.dispatcher;
  }

  @Override
  public final AdSettings adSettings() {
    // Calls the static settingsFrom with the constructor's contextHolder on every call, without
    // going through the adStorage field.
    return AdStorage.settingsFrom(contextHolder);
  }

  @Override
  public final AdSubcomponent createSubcomponent(AdRequestModule requestModule, AdLoadModule loadModule) {
    // Builds a new AdSubcomponentImpl on each call. Each one shares appComponent and this
    // component, through self, so it can reach every public binding above, while taking its own
    // request and load modules.
    return new AdSubcomponentImpl(appComponent, self, requestModule, loadModule);
  }
}
