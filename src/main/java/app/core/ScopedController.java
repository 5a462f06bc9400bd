/*
 * Keeps the scope it is given and never cancels it, so ending the work is up to the scope's owner.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;

/** A controller whose background work runs in its own coroutine scope and ends with that scope. */
public class ScopedController {
    public final CoroutineScope scope;

    public ScopedController(CoroutineScope scope) {
        this.scope = scope;
    }
}
