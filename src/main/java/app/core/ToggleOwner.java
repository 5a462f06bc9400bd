/*
 * Pairs a toggle's controller with the coroutine scope its work runs in; both are fixed at
 * construction.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;

/** Owner of a settings toggle: the controller the toggle drives and the scope its work runs in. */
public class ToggleOwner {
    public final Object controller;
    public final CoroutineScope scope;

    public ToggleOwner(Object controller, CoroutineScope scope) {
        this.controller = controller;
        this.scope = scope;
    }
}
