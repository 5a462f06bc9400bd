/*
 * Tracks whether an external app is installed and whether the user switched its integration on,
 * and derives the process-wide IntegrationState flag from both. The constructor resolves the offer
 * store from the global Koin container and runs apply, so the installed state is known before
 * first use. The on/off choice lives in a separate preferences file that is opened lazily and
 * cached statically. setEnabled writes the choice and then re-runs apply, which overwrites the
 * shared flag with the combined result.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import dralalio.launcher.savesystem.Database;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import ninja.sesame.lib.bridge.v1.SesameShortcut;

import org.koin.core.context.GlobalContext;

/**
 * Settings of the search integration with the Sesame app: whether that app is installed, whether
 * the user turned the integration on (kept in the integration library's preferences, as the
 * library's own screen reads it), and the purchase offer shown while it is locked.
 */
public final class IntegrationSettings implements MetricsConfig {
    public static final String PACKAGE = "ninja.sesame.app.edge";

    /** Install state of the other app. */
    public static final class PackageState {
        /**
         * Volatile, so a value that apply writes on one thread is seen by readers on other
         * threads.
         */
        public volatile boolean installed;
    }

    /** Which integrations this build offers. */
    public static final class Features {
        /**
         * Read from the build's feature flags when the instance is made; isIntegrationEnabled
         * requires it on top of availability.
         */
        public final boolean sesameEnabled = FeatureFlags.shortcutsEnabled;
    }

    public final AppRegistry appRegistry;
    public final AppsProvider appsProvider;
    public final AppRepository appRepository;
    public final Database database;
    public final Marker2 items;
    public final Context context;
    public final BadgeStore badgeStore;
    public final SetClockSource clockSource;
    public final SharedPreferences preferences;
    public final DateTimeManager dateTimeManager;
    public final PackageState sesame = new PackageState();
    public final Features features = new Features();
    /** The purchase offer store, shown in the dialog while the integration is locked. */
    public final ClockStore keys;
    /** Next id for items made from the other app's shortcuts. */
    public final AtomicInteger nextItemId = new AtomicInteger();
    /** Writes the on/off flag as given, without the follow-up of setEnabled. */
    public final Consumer<Boolean> setter;

    public IntegrationSettings(AppRegistry appRegistry, AppsProvider appsProvider, AppRepository appRepository, Database database, Marker2 items, Context context, BadgeStore badgeStore, SetClockSource clockSource, SharedPreferences preferences, DateTimeManager dateTimeManager) {
        this.appRegistry = appRegistry;
        this.appsProvider = appsProvider;
        this.appRepository = appRepository;
        this.database = database;
        this.items = items;
        this.context = context;
        this.badgeStore = badgeStore;
        this.clockSource = clockSource;
        this.preferences = preferences;
        this.dateTimeManager = dateTimeManager;
        // Resolved from the global Koin container at construction, so Koin must already be started
        // when this object is built.
        this.keys = (ClockStore) GlobalContext.INSTANCE.get().get(ReflectionHolder.classOf(ClockStore.class), null, null);
        // Sets IntegrationState.enabled to the raw choice; in setEnabled, apply then replaces that
        // with the installed-and-enabled result.
        this.setter = enabled -> {
            libPrefs().edit().putBoolean("isIntegrationEnabled", enabled).apply();
            IntegrationState.enabled = enabled;
        };
        // Runs last, after the setter exists, so the package check and the shared flag are set
        // before the constructor returns.
        apply();
    }

    private SharedPreferences libPrefs() {
        // The cache is static, so every later instance reuses the file opened with the first
        // instance's context.
        if (LibPrefs.prefs == null) {
            LibPrefs.prefs = context.getSharedPreferences("sesame_lib_prefs", 0);
        }
        return LibPrefs.prefs;
    }

    /** Re-reads whether the other app is installed; run when its package changes. */
    public final void apply() {
        boolean installed;
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, so reaching
            // the next line means the app is installed.
            context.getPackageManager().getPackageInfo(PACKAGE, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        sesame.installed = installed;
        IntegrationState.enabled = isAvailable();
    }

    /** The user's on/off choice; on unless turned off, as the integration library has it. */
    public final boolean isEnabled() {
        // A missing key reads as true, so the integration counts as on until the user turns it
        // off.
        return libPrefs().getBoolean("isIntegrationEnabled", true);
    }

    public final void setEnabled(boolean enabled) {
        // apply must follow the write so it reads the new choice. For example, after
        // setEnabled(true) with the app absent, the stored choice is true but
        // IntegrationState.enabled ends false.
        setter.accept(enabled);
        apply();
    }

    /** Turned on and the other app is installed. */
    public final boolean isAvailable() {
        return sesame.installed && isEnabled();
    }

    /** Whether the integration is in effect right now. */
    public final boolean isIntegrationEnabled() {
        // The build flag gates everything: with it off, this is false whatever the user chose.
        return features.sesameEnabled && isAvailable();
    }

    /** Recent shortcuts of the other app are offered while the integration is in effect. */
    public final boolean isRecentEnabled() {
        return isIntegrationEnabled();
    }

    /** Wraps a shortcut of the other app as a launcher item. */
    public final SesameShortcutPreference toPreference(SesameShortcut shortcut) {
        org.koin.core.Koin koin = GlobalContext.INSTANCE.get();
        // incrementAndGet on a counter starting at 0 gives ids 1, 2, 3 and so on, unique per
        // instance even across threads. The retry policy and navigator are looked up in the global
        // container on each call.
        return new SesameShortcutPreference(shortcut, nextItemId.incrementAndGet(), this,
                (RetryPolicy) koin.get(ReflectionHolder.classOf(RetryPolicy.class), null, null),
                (Navigator) koin.get(ReflectionHolder.classOf(Navigator.class), null, null));
    }
}
