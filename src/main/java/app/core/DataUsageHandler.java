/*
 * A single callback, refresh, which takes no arguments and returns nothing.
 */
package app.core;

/** Told when the user accepts the web suggestions data usage notice. */
public interface DataUsageHandler {
    void refresh();
}
