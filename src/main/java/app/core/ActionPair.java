/*
 * Immutable pair of the result a sheet closed with and the list of selected row keys, both kept as
 * given.
 */
package app.core;

import java.util.List;

/** How a sheet closed: the answer it closed with and the keys of the rows left selected. */
public final class ActionPair {
    public final ActionSetupResult action;
    public final List<Object> items;

    public ActionPair(ActionSetupResult action, List<Object> items) {
        this.action = action;
        this.items = items;
    }
}
