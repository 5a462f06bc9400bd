/*
 * A Function1 callback that fills the map it was given.
 */
package app.core;

import android.app.usage.UsageStats;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Puts each app's usage stats into a map under the app's package name.
 */
public final class EntryCollector implements Function1 {
    public final Map entries;

    public EntryCollector(Map entries) {
        this.entries = entries;
    }

    @Override
    public Object invoke(Object stats) {
        UsageStats usage = (UsageStats) stats;
        // put replaces any earlier stats for the same package, so the last stats seen win.
        entries.put(usage.getPackageName(), usage);
        // Returning Unit lets this serve wherever a Kotlin (T) -> Unit lambda is expected.
        return Unit.INSTANCE;
    }
}
