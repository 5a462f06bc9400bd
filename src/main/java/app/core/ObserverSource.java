/*
 * An item source whose observer list sits in one public field.
 */
package app.core;

import java.util.ArrayList;

/** Item source that keeps the list of observers attached to it. */
public final class ObserverSource implements ItemSource {
    /**
     * The field is final but the list stays mutable, so every holder of this source adds to and
     * reads the same raw list.
     */
    public final ArrayList items = new ArrayList();
}
