/*
 * The handler is stored untyped and cast only inside onRefresh, so an object of the wrong type
 * fails there with ClassCastException, not at construction.
 */
package app.core;

/** Holds the launcher callback handler. */
public class LauncherHolder {
    public final Object handler;

    public LauncherHolder(Object handler) {
        this.handler = handler;
    }

    /** A refresh is handled like a click on the launcher callback. */
    public void onRefresh() {
        ((LauncherCallbackHandler) handler).handleClick();
    }
}
