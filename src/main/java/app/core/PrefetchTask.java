/*
 * Plain mutable record with public fields and no constructor logic, so every value starts as null,
 * false or zero.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

// A pending RecyclerView prefetch, ordered by kind 16 of MultiKeyComparator.
public final class PrefetchTask {
    public RecyclerView recyclerView;
    public boolean immediate;
    public int velocity;
    public int distance;
}
