/*
 * Works out which power-related suggestion to show by checking two things: whether the app is
 * still subject to battery optimization, and whether an autostart settings activity resolves on
 * this device. The two booleans then map to one of four ShapeKind values. create copies the
 * captured Context into a fresh instance. invoke runs that instance once with a unit result.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import java.util.Collection;

public final class BatterySuggestionLambda extends SuspendLambda implements Function2 {
	public final Context context;

	public BatterySuggestionLambda(Context context, kotlin.coroutines.Continuation continuation) {
		super(2, continuation);
		this.context = context;
	}

	@Override
	public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation, Object value) {
		return new BatterySuggestionLambda(this.context, continuation);
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		return ((BatterySuggestionLambda)create((kotlin.coroutines.Continuation)completion, (kotlinx.coroutines.CoroutineScope)scope)).invokeSuspend(UnitResult.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		ResultChecker.throwOnFailure(result);
		Context context = this.context;
		PowerManager powerManager = (PowerManager)context.getSystemService("power");
		// This is false when the feature flag is off or no PowerManager is returned; otherwise it
		// is true when the package is not ignoring battery optimizations.
		boolean nonOptimizedPackage = (!FeatureFlags.supportsBatteryOptimization || powerManager == null) ?
			false : !ApiCompat2.isIgnoringBatteryOptimizations(powerManager);
		Intent intent = AutostartHelper.getAutostartIntent();
		boolean hasAutoStartActivity = false;
		if (intent != null) {
			try {
				// Any exception from the query is swallowed and treated as "no activity", so the
				// suggestion falls back rather than failing.
				hasAutoStartActivity = !((Collection)FloatRounding.queryActivities(context.getPackageManager(), intent, 6)).isEmpty();
			} catch (Exception unused) {
			}
		}
		// Both true gives SUGGEST_BOTH, only nonOptimizedPackage gives
		// SUGGEST_DISABLE_BATTERY_OPTIMIZATION, only hasAutoStartActivity gives
		// SUGGEST_ENABLE_AUTO_START, and neither gives SUGGEST_NONE.
		return (!nonOptimizedPackage || !hasAutoStartActivity) ? (nonOptimizedPackage) ? ShapeKind.SUGGEST_DISABLE_BATTERY_OPTIMIZATION : (hasAutoStartActivity) ? ShapeKind.SUGGEST_ENABLE_AUTO_START : ShapeKind.SUGGEST_NONE : ShapeKind.SUGGEST_BOTH;
	}
}
