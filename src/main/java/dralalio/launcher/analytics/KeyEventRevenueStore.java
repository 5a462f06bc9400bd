/*
 * Holds the AuthClient that revenue per key event is read from, fixed at construction.
 */
package dralalio.launcher.analytics;

import app.core.AuthClient;

/** Revenue values per key event, read from the remote settings. */
public final class KeyEventRevenueStore {
    public final AuthClient storage;

    public KeyEventRevenueStore(AuthClient storage) {
        this.storage = storage;
    }
}
