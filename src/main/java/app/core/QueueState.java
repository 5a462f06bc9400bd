/*
 * Mutable holder for an item list, a capacity starting at 5 and two offsets starting at zero.
 */
package app.core;

import java.util.ArrayList;

public final class QueueState {
    public final ArrayList items = new ArrayList();
    public int capacity = 5;
    public long firstOffsetUs = 0L;
    public long lastOffsetUs = 0L;
}
