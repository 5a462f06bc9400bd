package app.core;

import java.util.concurrent.Executor;

/**
 * An executor for a <code>RenderComponent</code>. A command is dispatched through {@link Dispatch}
 * with the {@link DispatcherKind#DEFAULT} kind if a dispatch is needed; otherwise it runs directly.
 */
public final class DispatchedExecutor implements Executor {

	public final RenderComponent component;

	/**
	 * Creates a new render component dispatched executor.
	 * @param component the render component.
	 */
	public DispatchedExecutor(final RenderComponent component) {
		this.component = component;
	}

	@Override
	public final void execute(final Runnable command) {
		// Without a dispatch the command runs synchronously on the calling thread, before execute
		// returns.
		if (Dispatch.isDispatchNeeded(component, DispatcherKind.DEFAULT)) {
			Dispatch.dispatch(component, DispatcherKind.DEFAULT, command);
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
