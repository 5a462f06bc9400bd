/*
 * An immutable holder of the coroutine context captured when collection starts, kept so that later
 * emissions can be compared against it.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;

/** A flow collector's record of the coroutine context it collects in, against which emissions are checked. */
public final class ComponentHolder {
    public final CoroutineContext collectContext;

    public ComponentHolder(CoroutineContext collectContext) {
        this.collectContext = collectContext;
    }
}
