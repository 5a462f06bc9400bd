/*
 * Queries the system UsageStatsManager over a time range and passes each wanted package's
 * aggregated stats to a callback. The three-argument constructor only delegates to the
 * one-argument one, so both leave the same state. queryStats filters by a set of package names
 * before calling the sink once per matching package.
 */
package app.core;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;

import dralalio.launcher.usage.stats.UnknownAppUseException;

import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * Reads how long apps were used from the system's usage stats.
 */
public final class UsageStatsProvider {
    public final UsageStatsManager usageStatsManager;

    public UsageStatsProvider(UsageStatsManager usageStatsManager) {
        this.usageStatsManager = usageStatsManager;
    }

    public UsageStatsProvider(UsageStatsManager usageStatsManager, EventSource3 scheduler, AppsProvider repository) {
        this(usageStatsManager);
    }

    /**
     * Hands sink the usage stats of each package in appIds over the range, summed per package.
     * Without usage access the system returns no stats at all, which is reported as
     * UnknownAppUseException.
     */
    public static void queryStats(UsageStatsProvider provider, LongRangeImpl range, Set appIds, Function1 sink) {
        // queryAndAggregateUsageStats returns a map keyed by package name, with stats merged over
        // the range from range.first to range.last in epoch milliseconds.
        Map<String, UsageStats> stats = provider.usageStatsManager.queryAndAggregateUsageStats(range.first, range.last);
        // An empty map is handled the same way as null, so a range in which nothing was used also
        // throws rather than returning quietly.
        if (stats == null || stats.isEmpty()) {
            throw new UnknownAppUseException();
        }
        for (UsageStats usage : stats.values()) {
            // appIds has to hold package-name strings; packages not in it are dropped, and an
            // empty set means sink is never called.
            if (appIds.contains(usage.getPackageName())) {
                sink.invoke(usage);
            }
        }
    }
}
