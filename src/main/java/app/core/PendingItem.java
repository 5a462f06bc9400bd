/*
 * Single-method type, so a lambda can be queued as the item.
 */
package app.core;

/** Work waiting for the user's go-ahead. */
public interface PendingItem {
    void run();
}
