/*
 * Flow operator that runs a stored action against a collector and supports fusion of context,
 * capacity and buffer settings. collect hands the action a ScopeWrapper around the collector.
 * invoke takes a fast path only when capacity is -3. If the merged context equals the caller's,
 * the action runs in place. If only the KIND_ONE element matches, it runs through runInContext
 * with a ForwardingCall. Otherwise the superclass path runs. fuse copies the operator with new
 * settings.
 */
package app.core;

public final class UpstreamOperator extends ChannelFlow {

	public final CoroutineAction action;

	public UpstreamOperator(CoroutineAction coroutineAction, kotlin.coroutines.CoroutineContext coroutineContextRef, int i, int i2) {
		super(coroutineContextRef, i, i2);
		this.action = coroutineAction;
	}

	public UpstreamOperator(CoroutineAction coroutineAction, kotlinx.coroutines.CoroutineDispatcher renderComponent, int i, int i2, int i3) {
		// Bits of i3 select defaults: 2 for an empty context, 4 for capacity -3, 8 for i2 of 1.
		// For example, i3 = 6 keeps only the caller's i2.
		this(coroutineAction, (i3 & 2) != 0 ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : renderComponent, (i3 & 4) != 0 ? -3 : i, (i3 & 8) != 0 ? 1 : i2);
	}

	@Override
	public final Object collect(HomeDataSource homeDataSource, Continuation continuation) {
		Object invoke = this.action.invoke(new ScopeWrapper(homeDataSource), continuation);
		UnitResult unitResult = UnitResult.INSTANCE;
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Any result other than the suspension marker becomes the unit result, so callers see only
		// one of those two.
		if (invoke != coroutineSingletons) {
			invoke = unitResult;
		}
		return invoke == coroutineSingletons ? invoke : unitResult;
	}

	@Override
	public final ChannelFlow fuse(kotlin.coroutines.CoroutineContext coroutineContextRef, int i, int i2) {
		return new UpstreamOperator(this.action, coroutineContextRef, i, i2);
	}

	@Override
	public final Object invoke(kotlinx.coroutines.CoroutineScope coroutineScope, Continuation continuation) {
		CoroutineSingletons coroutineSingletons;
		kotlin.coroutines.CoroutineContext coroutineContextRef;
		UnitResult unitResult = UnitResult.INSTANCE;
		CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
		boolean z = this.capacity == -3;
		coroutineSingletons = coroutineSingletons2;
		if (z) {
			kotlin.coroutines.CoroutineContext context = continuation.getContext();
			Boolean bool = Boolean.FALSE;
			EnableSettingAction enableSettingAction = new EnableSettingAction(8);
			kotlin.coroutines.CoroutineContext coroutineContextRef2 = this.context;
			// The fold with EnableSettingAction chooses between simply adding the contexts and
			// merging them through foldCopies.
			if (!((Boolean) coroutineContextRef2.fold(bool, enableSettingAction)).booleanValue()) {
				coroutineContextRef = context.plus(coroutineContextRef2);
			} else {
				coroutineContextRef = CoroutineContexts.foldCopies(context, coroutineContextRef2, false);
			}
			if (ObjectUtils.equals(coroutineContextRef, context)) {
				// same context: run the action directly on the caller
				Object invoke = this.action.invoke(coroutineScope, continuation);
				if (invoke != coroutineSingletons) {
					invoke = unitResult;
				}
				return invoke == coroutineSingletons ? invoke : unitResult;
			}
			ElementKind elementKind = ElementKind.KIND_ONE;
			if (ObjectUtils.equals(coroutineContextRef.get(elementKind), context.get(elementKind))) {
				kotlin.coroutines.CoroutineContext context2 = continuation.getContext();
				// Scopes of other kinds are wrapped with the caller's context before the switch
				// into the merged context.
				if (!(coroutineScope instanceof ScopeWrapper) && !(coroutineScope instanceof NoOpHandler)) {
					coroutineScope = new StatusUpdateCoroutine(coroutineScope, context2);
				}
				ForwardingCall forwardingCall = new ForwardingCall(this, null);
				Object obj = CoroutineUtils.runInContext(coroutineContextRef, coroutineScope, coroutineContextRef.fold(0, CounterElement.COUNTER), forwardingCall, continuation);
				return obj == coroutineSingletons ? obj : unitResult;
			}
		}
		// Reached when capacity is not -3, or when the KIND_ONE elements of the two contexts
		// differ.
		Object invoke = super.invoke(coroutineScope, continuation);
		return invoke == coroutineSingletons ? invoke : unitResult;
	}

	@Override
	public final String toString() {
		return this.action + " -> " + super.toString();
	}
}
