package app.core;

import java.util.concurrent.Executor;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * An executor for a <code>CoroutineDispatcher</code>. A command is dispatched through the
 * dispatcher with the empty context if a dispatch is needed; otherwise it runs directly.
 */
public final class DispatchedExecutor implements Executor {

	public final CoroutineDispatcher component;

	/**
	 * Creates a new render component dispatched executor.
	 * @param component the render component.
	 */
	public DispatchedExecutor(final CoroutineDispatcher component) {
		this.component = component;
	}

	@Override
	public final void execute(final Runnable command) {
		// Without a dispatch the command runs synchronously on the calling thread, before execute
		// returns.
		if (component.isDispatchNeeded(EmptyCoroutineContext.INSTANCE)) {
			component.dispatch(EmptyCoroutineContext.INSTANCE, command);
		} else {
			command.run();
		}
	}

	@Override
	public final String toString() {
		// Reports as the component, so log output names the component instead of this executor.
		return component.toString();
	}

}
