/*
 * Holds three untyped references fixed at construction; callers must cast each one to the type
 * they need before using it.
 */
package app.core;

/**
 * What the help-link click handlers act on: the handler that opens store pages, the context that
 * opens help URLs, and the action run by the last link.
 */
public final class HelpLinksOwner {
    public final Object eventHandler;
    public final Object context;
    public final Object action;

    public HelpLinksOwner(Object eventHandler, Object context, Object action) {
        this.eventHandler = eventHandler;
        this.context = context;
        this.action = action;
    }
}
