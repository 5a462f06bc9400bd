/*
 * Collects eighteen dependencies through its constructor and, on schedule, passes all of them with
 * the syncMode flag to a new FirstStartState. The constructor only stores them. schedule copies
 * each field into a local and calls the FirstStartState constructor with syncMode first. The
 * created object is neither kept nor returned, so any effect of schedule comes from that
 * constructor.
 */
package app.core;

import android.content.SharedPreferences;

public final class SettingsModule {
    public final kotlinx.coroutines.CoroutineScope context;
    public final SharedPreferences preferences;
    public final AppStore appStore;
    public final AnalyticsTracker analytics;
    public final PrefsHelper prefsHelper;
    public final HostComponent hostComponent;
    public final AppRepository appRepository;
    public final IconCache iconCache;
    public final SetupState setupState;
    public final SavedState savedState;
    public final StackNavigator onboardingState;
    public final Session session;
    public final ClientConfig consentSettings;
    public final EventHandler eventHandler;
    public final RecentAppsController recentAppsController;
    public final SettingsHelper helper;
    public final TaskRunner taskRunner;
    public final DataSource dataSource;

    /**
     * The parameters follow the field order, and FirstStartState takes the same order after
     * syncMode. When adding a dependency, keep both lists aligned, since many of these types could
     * be swapped only if they matched.
     */
    public SettingsModule(kotlinx.coroutines.CoroutineScope context, SharedPreferences preferences, AppStore appStore, AnalyticsTracker analytics, PrefsHelper prefsHelper, HostComponent hostComponent, AppRepository appRepository, IconCache iconCache, SetupState setupState, SavedState savedState, StackNavigator onboardingState, Session session, ClientConfig consentSettings, EventHandler eventHandler, RecentAppsController recentAppsController, SettingsHelper helper, TaskRunner taskRunner, DataSource dataSource) {
        this.context = context;
        this.preferences = preferences;
        this.appStore = appStore;
        this.analytics = analytics;
        this.prefsHelper = prefsHelper;
        this.hostComponent = hostComponent;
        this.appRepository = appRepository;
        this.iconCache = iconCache;
        this.setupState = setupState;
        this.savedState = savedState;
        this.onboardingState = onboardingState;
        this.session = session;
        this.consentSettings = consentSettings;
        this.eventHandler = eventHandler;
        this.recentAppsController = recentAppsController;
        this.helper = helper;
        this.taskRunner = taskRunner;
        this.dataSource = dataSource;
    }

    /**
     * syncMode is only forwarded; nothing in this class reads it or stores it.
     */
    public final void schedule(boolean syncMode) {
        // These locals are read in a different order from the one in which they are passed; only
        // the argument order on the constructor call matters.
        TaskRunner taskRunner = this.taskRunner;
        DataSource dataSource = this.dataSource;
        kotlinx.coroutines.CoroutineScope context = this.context;
        SharedPreferences preferences = this.preferences;
        AppStore appStore = this.appStore;
        AnalyticsTracker analytics = this.analytics;
        PrefsHelper prefsHelper = this.prefsHelper;
        HostComponent hostComponent = this.hostComponent;
        AppRepository appRepository = this.appRepository;
        IconCache iconCache = this.iconCache;
        SetupState setupState = this.setupState;
        SavedState savedState = this.savedState;
        StackNavigator onboardingState = this.onboardingState;
        Session session = this.session;
        ClientConfig consentSettings = this.consentSettings;
        EventHandler eventHandler = this.eventHandler;
        RecentAppsController recentAppsController = this.recentAppsController;
        SettingsHelper helper = this.helper;

        // Each call builds a separate FirstStartState, so calling schedule twice runs its
        // constructor twice with the same dependency instances and possibly different flags.
        new FirstStartState(syncMode, context, preferences, appStore, analytics, prefsHelper, hostComponent, appRepository, iconCache, setupState, savedState, onboardingState, session, consentSettings, eventHandler, recentAppsController, helper, taskRunner, dataSource);
    }
}
