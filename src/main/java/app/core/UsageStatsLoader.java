/*
 * Runs as a two-argument suspend lambda. invoke builds a fresh copy bound to the given completion
 * and runs its body at once. The body queries statsSource for the window and package set, and
 * UsageCollector fills a local list as the query runs. The return value is always a ResultWrapper.
 */
package app.core;

import dralalio.launcher.usage.stats.UnknownAppUseException;

import java.util.ArrayList;
import java.util.Set;

/**
 * Suspending block that queries usage stats, sorts them when there is more than one entry,
 * and wraps either the list or the {@link UnknownAppUseException} failure.
 */
public final class UsageStatsLoader extends SuspendLambda implements SuspendFunction2 {

    public final Set packageNames;
    public final LongRangeImpl window;
    public final UsageStatsProvider statsSource;

    public UsageStatsLoader(
            UsageStatsProvider statsSource,
            LongRangeImpl window,
            Set packageNames,
            kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.statsSource = statsSource;
        this.window = window;
        this.packageNames = packageNames;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object value) {
        LongRangeImpl start = this.window;
        Set packages = this.packageNames;
        return new UsageStatsLoader(this.statsSource, start, packages, completion);
    }

    @Override
    public final Object invoke(Object scopeObj, Object completionObj) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) scopeObj;
        return ((UsageStatsLoader) create((kotlin.coroutines.Continuation) completionObj, scope))
                .invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecker.check(result);
        // A new list per run, filled only through the collector callback.
        ArrayList usage = new ArrayList();
        Object inner;
        try {
            UsageStatsProvider.queryStats(
                    this.statsSource, this.window, this.packageNames, new UsageCollector(usage, 0));
            // Lists with zero or one entry are left as they are.
            if (usage.size() > 1) {
                kotlin.collections.CollectionsKt.sortWith(usage, new MultiKeyComparator(5));
            }
            ResultWrapper.Companion.getClass();
            inner = usage;
        } catch (UnknownAppUseException e) {
            ResultWrapper.Companion.getClass();
            inner = new ErrorResult(e);
        }
        // The inner value is either the sorted list or the ErrorResult.
        return new ResultWrapper(inner);
    }
}
