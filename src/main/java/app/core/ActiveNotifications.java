/*
 * Holds the row list; getActive copies it under the instance lock, so callers get a snapshot they
 * can change freely.
 */
package app.core;

import java.util.ArrayList;

/** The notifications currently shown, as rows. */
public final class ActiveNotifications {
    public final ArrayList<SuspendOwnerState> rows = new ArrayList<>();

    public final synchronized ArrayList getActive() {
        return new ArrayList(rows);
    }
}
