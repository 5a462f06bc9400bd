/*
 * Immutable wrapper that gives message handlers one reference to the shared context.
 */
package app.core;

// Listener handed to message handlers; gives them the shared context.
public final class ContextListener {
    public final SharedContext context;

    public ContextListener(SharedContext context) {
        this.context = context;
    }
}
