/*
 * Turns each usage-stats callback entry into a RankedItem and appends it to a list the caller
 * owns. Every call casts the entry to UsageStats and adds exactly one item, so the list keeps
 * growing across calls. The caller reads the collected sessions from that list afterwards.
 */
package app.core;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Callback of a usage-stats query; kind 0 adds every reported entry to the target list as a use session.
 */
public final class UsageCollector implements Function1 {
    public final List target;
    public final int kind;

    public UsageCollector(List target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object entry) {
        // Each app's usage is one use session: the package, when its use in the range began and
        // how long it lasted, which the sessions' order (MultiKeyComparator kind 5) reads.
        android.app.usage.UsageStats usage = (android.app.usage.UsageStats) entry;
        // getTotalTimeInForeground is in milliseconds, so it is wrapped as a kotlin Duration; for
        // example, 90000 becomes a duration of 1m 30s.
        this.target.add(new RankedItem(usage.getPackageName(), usage.getFirstTimeStamp(),
                kotlin.time.DurationKt.toDuration(usage.getTotalTimeInForeground(), kotlin.time.DurationUnit.MILLISECONDS)));
        // Function1 must return an Object, so the shared UnitResult.INSTANCE marks that there is
        // no result.
        return UnitResult.INSTANCE;
    }
}
