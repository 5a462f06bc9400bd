/*
 * Holds one coroutine scope, set at construction and never replaced.
 */
package app.core;

/** Runs the actions picked on slot items in its scope. */
public final class SlotController {
    public final kotlinx.coroutines.CoroutineScope scope;

    public SlotController(kotlinx.coroutines.CoroutineScope scope) {
        this.scope = scope;
    }
}
