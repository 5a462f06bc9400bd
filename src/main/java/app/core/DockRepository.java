/*
 * Reads the system usage statistics to suggest dock apps and to load per-app usage sessions.
 * loadDock queries the last 24 hours itself and returns package names, busiest first. loadSessions
 * builds a usage-stats provider from this repository, then passes a UsageStatsLoader for the given
 * range and packages, together with the IO dispatcher, to CoroutineLauncher3.withContext. Both
 * take a continuation, but loadDock returns its list at once.
 */
package app.core;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Dock apps suggested from usage: the packages used longest in the last day. */
public final class DockRepository implements UsageTracker {
    public final Context context;
    public final LockFeature lockFeature;
    public final EventSource3 eventSource;
    public final Broadcast broadcast;
    public final AppMarker7 appMarker;
    public final AppsProvider appsProvider;

    public DockRepository(Context context, LockFeature lockFeature, Broadcast broadcast, AppMarker7 appMarker, AppsProvider appsProvider) {
        this.context = context;
        this.lockFeature = lockFeature;
        // the lock feature source is also the event source the usage-stats readers take
        this.eventSource = (EventSource3) lockFeature;
        this.broadcast = broadcast;
        this.appMarker = appMarker;
        this.appsProvider = appsProvider;
    }

    /** Suspend function: package names ordered by foreground time over the last day. */
    public final Object loadDock(kotlin.coroutines.Continuation completion) {
        // The literal is the value of Context.USAGE_STATS_SERVICE.
        UsageStatsManager manager = (UsageStatsManager) context.getSystemService("usagestats");
        long now = System.currentTimeMillis();
        // 86 400 000 ms is 24 hours; the returned map is keyed by package name, with each
        // package's stats aggregated over that window.
        Map<String, UsageStats> stats = manager.queryAndAggregateUsageStats(now - 86_400_000L, now);
        List<UsageStats> used = new ArrayList<>(stats.values());
        // Longest foreground time comes first: with A at 300 000 ms, B at 0 and C at 1 200 000 ms,
        // the order becomes C, A, B.
        used.sort((a, b) -> Long.compare(b.getTotalTimeInForeground(), a.getTotalTimeInForeground()));
        List<String> packages = new ArrayList<>();
        for (UsageStats usage : used) {
            // Packages with no foreground time are dropped, so that example returns only C, then
            // A.
            if (usage.getTotalTimeInForeground() > 0) packages.add(usage.getPackageName());
        }
        return packages;
    }

    /**
     * Suspend function: the use of each app in packages over range, as RankedItem sessions ordered
     * by when they began, or the failure the system's usage stats gave (no usage access).
     */
    public final Object loadSessions(LongRangeImpl range, java.util.Set packages, kotlin.coroutines.Continuation completion) {
        UsageStatsProvider provider = (UsageStatsProvider) new UsageStatsProviderFactory(this, 0).getValue2();
        return CoroutineLauncher3.withContext(kotlinx.coroutines.Dispatchers.getIO(), new UsageStatsLoader(provider, range, packages, null), completion);
    }
}
