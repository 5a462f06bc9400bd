/*
 * Sends sets of changed package keys; cancelPending drops dispatches not yet sent.
 */
package app.core;

import java.util.Set;

/** Dispatches sets of changed package keys; pending dispatches can be cancelled. */
public interface ChangeDispatcher {
    void dispatch(Set keys);

    void cancelPending();
}
