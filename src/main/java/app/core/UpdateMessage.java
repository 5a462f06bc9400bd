/*
 * Immutable pairing of a source with its item list; the list is stored as given.
 */
package app.core;

import java.util.ArrayList;

// A list of updated items from one source.
public final class UpdateMessage {
    public final UpdateSource source;
    public final ArrayList<?> items;

    public UpdateMessage(UpdateSource source, ArrayList<?> items) {
        this.source = source;
        this.items = items;
    }
}
