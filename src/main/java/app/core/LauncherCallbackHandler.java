/*
 * LauncherHolder.onRefresh casts its stored handler to this type and calls handleClick.
 */
package app.core;

/**
 * Handler of a click forwarded from a launcher action row.
 */
public interface LauncherCallbackHandler {
    void handleClick();
}
