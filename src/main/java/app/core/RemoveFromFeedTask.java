/*
 * Coroutine step that hands a shortcut item and the list it was shown in to the coordinator's feed
 * provider for removal, returning whatever that call returns.
 */
package app.core;

public final class RemoveFromFeedTask extends SuspendLambda implements TwoArgFunction {

	public final ShortcutCoordinator host;
	public final DatabaseShortcutItem key;
	public final ShownShortcutList fallback;

	public RemoveFromFeedTask(
			ShortcutCoordinator coordinator,
			DatabaseShortcutItem action,
			ShownShortcutList shortcuts,
			kotlin.coroutines.Continuation completion
	) {
		super(2, completion);
		this.host = coordinator;
		this.key = action;
		this.fallback = shortcuts;
	}

	@Override
	public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object obj) {
		return new RemoveFromFeedTask(this.host, this.key, this.fallback, completion);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// Each invocation creates a fresh copy bound to the given continuation and runs it
		// straight away.
		return ((RemoveFromFeedTask) create((kotlin.coroutines.Continuation) obj2, (kotlinx.coroutines.CoroutineScope) obj))
				.invokeSuspend(UnitResult.value);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		ResultChecker.checkResult(obj);
		// The shown list travels with the item so the provider has it as a fallback.
		return ((FeedRemover) this.host.feedProvider).removeFromFeed(this.key, this.fallback);
	}
}
