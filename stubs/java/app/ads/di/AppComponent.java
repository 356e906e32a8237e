// Stand-in for the ads SDK's app-level graph: the providers and values AdsComponent reads, made from the app's Context.
package app.ads.di;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class AppComponent {
    final InstanceFactory applicationInstance;
    final ApplicationProvider applicationProvider;
    final ValueProvider<String> appIdProvider;
    final ValueProvider<AdConfig> adConfigProvider = AdConfig::new;
    final ExecutorHolder executorHolder = new ExecutorHolder();
    final ValueProvider<PageConfig> pageConfigProvider = PageConfig::new;
    final ValueProvider<Tracker> trackerProvider = Tracker::new;
    final ValueProvider<AppStateTracker> appStateTrackerProvider = AppStateTracker::new;
    final ValueProvider<ConsentStore> consentStoreProvider = ConsentStore::new;
    final ValueProvider<util.Clock> clockProvider = util.Clock::new;
    final ValueProvider<ScheduledExecutorService> scheduledExecutorProvider = () -> null;
    final ValueProvider<Executor> executorProvider = () -> Runnable::run;
    final ValueProvider<ListeningExecutor> backgroundExecutorProvider = ListeningExecutor::new;
    final ValueProvider<ListeningExecutor> uiExecutorProvider = ListeningExecutor::new;
    final ValueProvider<ObjectPool<AdRenderer>> rendererPoolProvider = ObjectPool::new;
    final ValueProvider<FutureValue<String>> extraSignalProvider = FutureValue::new;
    final ValueProvider<NetworkState> networkStateProvider = NetworkState::new;
    final ValueProvider<LocationState> locationProvider = LocationState::new;
    final ValueProvider<StorageState> storageProvider = StorageState::new;
    final ValueProvider<HttpClient> httpClientProvider = HttpClient::new;
    final ValueProvider<Preferences> preferencesProvider = Preferences::new;
    final ValueProvider<Logger> loggerProvider = Logger::new;
    final ValueProvider<ConnectionInfo> connectionProvider = ConnectionInfo::new;
    final ValueProvider<DisplayInfo> displayProvider = DisplayInfo::new;
    final ValueProvider<DeviceState> deviceStateProvider = DeviceState::new;
    final ValueProvider<SessionState> sessionStateProvider = SessionState::new;
    final ValueProvider<AdapterStatus> adapterStatusProvider = AdapterStatus::new;
    final ValueProvider<RequestLogger> requestLoggerProvider = RequestLogger::new;
    final ValueProvider<AdCache> rendererCacheProvider = AdCache::new;
    final ValueProvider<AdCache> rewardedCacheProvider = AdCache::new;
    final ValueProvider<ArrayDeque<PendingRequest>> pendingQueueProvider = ArrayDeque::new;
    final MeasurementSource measurementSource = new MeasurementSource();
    final InspectorConfig inspectorConfig = new InspectorConfig();
    final WebViewFeatures webViewFeatures = new WebViewFeatures();
    final signals.SignalWriter signalWriter = new signals.SignalWriter();
    final QueueLimits queueLimits = new QueueLimits();
    final QueueTimeout queueTimeout = new QueueTimeout();

    public AppComponent(Context context) {
        applicationInstance = InstanceFactory.create(context);
        applicationProvider = () -> context;
        appIdProvider = context::getPackageName;
    }
}
