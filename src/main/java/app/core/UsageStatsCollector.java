/*
 * A two-argument suspend lambda that queries UsageStatsProvider for the given range and app set
 * and turns each collected UsageStats into a UsageStatsSummary keyed by the same key.
 * EntryCollector fills an insertion-ordered map during the query. The loop then copies each
 * entry's package name, first and last timestamps, and foreground time into the second map. An
 * UnknownAppUseException becomes an ErrorResult. Both outcomes are returned inside a
 * ResultWrapper. invoke builds a fresh instance through create and runs its body once straight
 * away.
 */
package app.core;

import dralalio.launcher.usage.stats.UnknownAppUseException;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class UsageStatsCollector extends SuspendLambda implements BinaryFunction {
	public final UsageStatsProvider statsStore;
	public final LongRangeImpl query;
	public final Set appIds;

	public UsageStatsCollector(UsageStatsProvider statsStore, LongRangeImpl query, Set appIds, kotlin.coroutines.Continuation completion) {
		super(2, completion);
		this.statsStore = statsStore;
		this.query = query;
		this.appIds = appIds;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		final Map summaries;
		Object output;

		ResultChecker.throwOnFailure(result);

		// A LinkedHashMap keeps the order in which the collector added entries, and the output map
		// repeats that order.
		summaries = new LinkedHashMap();
		try {
			UsageStatsProvider.queryStats(statsStore, query, appIds, new EntryCollector(summaries));
			// The output map is sized from the number of collected entries, since the loop adds
			// exactly one summary per entry.
			int cap = Maps.capacityFor(summaries.size());

			final Map stats = new LinkedHashMap(cap);
			// output points at the new map before the loop starts. If UnknownAppUseException
			// leaves the try block, output is replaced by an ErrorResult, so a partly filled map
			// is never returned.
			output = stats;

			for(Iterator iterator = summaries.entrySet().iterator(); iterator.hasNext(); ) {
				Map.Entry entry = (Map.Entry) iterator.next();

				Object appId = entry.getKey();
				android.app.usage.UsageStats recordVal = (android.app.usage.UsageStats) entry.getValue();

				// The foreground time is read as milliseconds when converted to a duration.
				final long summaryDuration = kotlin.time.DurationKt.toDuration(recordVal.getTotalTimeInForeground(), kotlin.time.DurationUnit.MILLISECONDS);
				final UsageStatsSummary summaryRecord = new UsageStatsSummary(recordVal.getPackageName(), recordVal.getFirstTimeStamp(), recordVal.getLastTimeStamp(), summaryDuration);

				stats.put(appId, summaryRecord);
			}
		} catch(UnknownAppUseException ex) {
			output = new ErrorResult(ex);
		}

		return new ResultWrapper(output);
	}

	@Override
	public final Object invoke(Object param, Object param2) {
		// Each call makes a new collector with the same range and app set, using param2 as its
		// continuation, and runs it with UnitResult.INSTANCE as the resume value.
		return ((UsageStatsCollector) create((kotlin.coroutines.Continuation) param2, param)).invokeSuspend(UnitResult.INSTANCE);
	}

	@Override
	public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object arg2) {
		return new UsageStatsCollector(statsStore, query, appIds, completion);
	}
}
