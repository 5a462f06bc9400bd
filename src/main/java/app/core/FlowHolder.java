/*
 * Keeps one coroutine scope, fixed at construction, for launching the tip action.
 */
package app.core;

/** Holds the scope a tip action runs in. */
public class FlowHolder {
    public final kotlinx.coroutines.CoroutineScope scope;

    public FlowHolder(kotlinx.coroutines.CoroutineScope scope) {
        this.scope = scope;
    }
}
