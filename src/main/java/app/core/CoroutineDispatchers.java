/*
 * Immutable bundle: the four fields are set once by the constructor and read directly, with no
 * defaults or null checks, so each holds exactly what the container passed. It neither creates nor
 * cancels any dispatcher or the scope.
 */
package app.core;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * The dispatchers the app's stores run on, provided by the dependency container as one object:
 * one for the database, one for the file store, the default one for computation, and the
 * application-wide scope.
 */
public final class CoroutineDispatchers {

    public final CoroutineDispatcher db;
    public final CoroutineDispatcher fileStore;
    public final CoroutineDispatcher defaultDispatcher;
    public final CoroutineScope scope;

    public CoroutineDispatchers(CoroutineDispatcher db, CoroutineDispatcher fileStore,
            CoroutineDispatcher defaultDispatcher, CoroutineScope scope) {
        this.db = db;
        this.fileStore = fileStore;
        this.defaultDispatcher = defaultDispatcher;
        this.scope = scope;
    }
}
