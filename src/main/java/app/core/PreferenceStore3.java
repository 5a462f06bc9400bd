/*
 * Holds a fixed set of collaborators handed in at construction and offers one operation that
 * passes an enabled flag onward. The constructor only stores each argument in a final field,
 * creating and checking nothing, so null arguments are kept as they are. setEnabled relies on the
 * timer field holding an ActivityLauncher and forwards the flag to it inside a StateChange.
 */
package app.core;

import android.content.SharedPreferences;

public final class PreferenceStore3 {
    public static final Companion Companion = new Companion();
    public final OnboardingState logger;
    public final Context2 config;
    public final SharedPreferences preferences;
    public final PrefsHelper clock;
    public final AppRepository scheduler;
    public final BadgeStore reporter;
    public final ClockStore network;
    public final StoreBackend store;
    public final PolicyEngine policy;
    public final Emitter listener;
    public final FactoryImpl factory;
    public final SecondaryItem bundler;
    public final ResolverImpl resolver;
    public final ShortcutSource mapper;
    public final AppUsageInfo executor;
    public final InsetsMarker timer;
    public final ConfigSource cache;
    public final RetryPolicy retryPolicy;
    public final ItemStore validator;
    public final ActionContext session;
    public final AnalyticsTracker registry;
    public final ErrorPolicy provider;
    public final AlertDialogs sink;

    /**
     * Arguments are stored by position, and parameter names do not match the fields they fill: the
     * colorManager argument ends up in timer, which setEnabled casts, and sharedPreferences is the
     * one that lands in preferences, so reordering parameters silently rewires the fields.
     */
    public PreferenceStore3(OnboardingState onboardingState, Context2 localeContextHolder, SharedPreferences sharedPreferences, PrefsHelper callManager, AppRepository repository, BadgeStore photoCache, ClockStore audioCache, StoreBackend photoRepository, PolicyEngine sensor, Emitter printSenderProvider, FactoryImpl shizukuDownloader, SecondaryItem buildNotifier, ResolverImpl shortcuts, ShortcutSource marketAppDetector, AppUsageInfo languageManager, InsetsMarker colorManager, ConfigSource appBarSettings, RetryPolicy prefBool, ItemStore autoChecker, ActionContext networkListener, AnalyticsTracker launcher, ErrorPolicy floatingPlayer, AlertDialogs pinHelper) {
        this.logger = onboardingState;
        this.config = localeContextHolder;
        this.preferences = sharedPreferences;
        this.clock = callManager;
        this.scheduler = repository;
        this.reporter = photoCache;
        this.network = audioCache;
        this.store = photoRepository;
        this.policy = sensor;
        this.listener = printSenderProvider;
        this.factory = shizukuDownloader;
        this.bundler = buildNotifier;
        this.resolver = shortcuts;
        this.mapper = marketAppDetector;
        this.executor = languageManager;
        this.timer = colorManager;
        this.cache = appBarSettings;
        this.retryPolicy = prefBool;
        this.validator = autoChecker;
        this.session = networkListener;
        this.registry = launcher;
        this.provider = floatingPlayer;
        this.sink = pinHelper;
    }

    /**
     * Throws ClassCastException if timer is not an ActivityLauncher, and NullPointerException if
     * it was constructed with null; the second StateChange argument is always null here.
     */
    public final void setEnabled(boolean enabled) {
        ((ActivityLauncher) this.timer).postResult(new StateChange(enabled, null));
    }
}
