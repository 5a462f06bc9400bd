/*
 * Gates and performs app-usage collection. The opt-in flag lives as an int in shared preferences.
 * hasUsageAccess combines that flag with the system's usage-stats app-op, and loadApps asks
 * UsageStatsManager for the last 24 hours only when that check passes. The app context comes from
 * ContextRegistry.appContext, so every path gives the no-access answer while that is still null.
 */
package app.core;

import android.app.AppOpsManager;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;

/**
 * The repository behind the digital wellbeing initiative: whether the user takes part and the
 * launcher may read app usage, and the usage data it collects.
 */
public final class AppListRepository implements ConsentProvider {
    /** Opt-in version written when the user takes part; 0 means not taking part. */
    public static final int OPT_IN_VERSION = 2;

    /** The analytics tracker that events of the initiative are logged to. */
    public final Marker7 context;
    public final SharedPreferences preferences;
    public final AppStore appStore;
    public final Search search;
    public final Dispatcher memory;
    /** Reports failures of data requests to the user. */
    public final Object errorHandler;
    public final Ticker ticker;
    public final Context2 scope;
    public final AppConfig config;

    public AppListRepository(Marker7 tracker, SharedPreferences preferences, AppStore appStore, Search search, Dispatcher memory, AppRepository errorHandler, Ticker ticker, Context2 scope, AppConfig config) {
        this.context = tracker;
        this.preferences = preferences;
        this.appStore = appStore;
        this.search = search;
        this.memory = memory;
        this.errorHandler = errorHandler;
        this.ticker = ticker;
        this.scope = scope;
        this.config = config;
    }

    /** True when the user takes part and the system grants the launcher usage access. */
    public final boolean hasUsageAccess() {
        Context app = ContextRegistry.appContext;
        // Opt-in is checked first, so no system service is touched for a user who has not taken
        // part; a missing key reads as 0.
        if (preferences.getInt("dralalio.launcher.key.WELLBEING_INITIATIVE_OPT_IN_VERSION", 0) == 0 || app == null) {
            return false;
        }
        AppOpsManager ops = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // checkOpNoThrow returns a mode instead of throwing; only MODE_ALLOWED counts, so default,
        // ignored and errored modes all read as no access.
        return ops.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    /** Records whether the user takes part in the initiative. */
    public final void setCollectionAllowed(boolean allowed) {
        // apply writes to disk asynchronously, but SharedPreferences updates its in-memory map at
        // once, so a hasUsageAccess call right after already sees the new value.
        preferences.edit().putInt("dralalio.launcher.key.WELLBEING_INITIATIVE_OPT_IN_VERSION", allowed ? OPT_IN_VERSION : 0).apply();
    }

    /**
     * The per-app usage of the last day, or an empty list without usage access (suspend-style
     * signature; returns without suspending).
     */
    public final Object loadApps(kotlin.coroutines.Continuation continuation) {
        Context app = ContextRegistry.appContext;
        if (app == null || !hasUsageAccess()) {
            return java.util.Collections.emptyList();
        }
        long now = System.currentTimeMillis();
        UsageStatsManager manager = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        // 86_400_000 ms is 24 hours, so the window ends now and starts a day earlier; the result
        // is a list of UsageStats in daily buckets, empty when the system has none.
        return manager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, now - 86_400_000L, now);
    }
}
