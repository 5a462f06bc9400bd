/*
 * Wraps a one-argument Kotlin function, fixed at construction, to run on secondary clicks.
 */
package app.core;

import kotlin.jvm.functions.Function1;

/** What a view's secondary click does: the action is called with the clicked view. */
public final class SecondaryClickAction {
    public final Function1 action;

    public SecondaryClickAction(Function1 action) {
        this.action = action;
    }
}
