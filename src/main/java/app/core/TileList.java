/*
 * Keeps tile entries in a raw list and mirrors their count in size. add and setChildren both
 * refresh size after they change the list.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries a sheet of tiles shows; size is the current number of entries, and setChildren
 * replaces them all at once.
 */
public final class TileList {
    public final ArrayList entries = new ArrayList();
    /**
     * Changing entries directly, rather than through add or setChildren, leaves size stale.
     */
    public int size;

    public final Object get(int index) {
        return this.entries.get(index);
    }

    public final void add(Object entry) {
        this.entries.add(entry);
        this.size = this.entries.size();
    }

    public final void setChildren(List children) {
        this.entries.clear();
        this.entries.addAll(children);
        this.size = this.entries.size();
    }
}
