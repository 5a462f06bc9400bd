/*
 * Immutable pair of an untyped loader and the CoroutineScope it belongs to, both stored as passed.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;

/**
 * How a queued refresh of the app list is carried out: the loader that reloads the list and the
 * scope it runs in.
 */
public final class RefreshRequest {
    public final Object loader;
    public final CoroutineScope scope;

    public RefreshRequest(Object loader, CoroutineScope scope) {
        this.loader = loader;
        this.scope = scope;
    }
}
