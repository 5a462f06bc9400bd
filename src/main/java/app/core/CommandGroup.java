/*
 * Wraps an ActionItem; the second constructor builds it with Kotlin-style default bits.
 */
package app.core;

// A list row that heads a group of commands, keyed by an action item.
public final class CommandGroup {
    public final ActionItem item;

    public CommandGroup(ActionItem item) {
        this.item = item;
    }

    /** Mask bits 1, 4 and 8 drop the icon, id and action icon for their defaults. */
    public CommandGroup(int iconRes, String label, long id, int actionIcon, int mask) {
        // Bit 2 also drops label to null, so mask 3 gives new ActionItem(0, null, id, actionIcon).
        this(new ActionItem((mask & 1) != 0 ? 0 : iconRes, (mask & 2) != 0 ? null : label, (mask & 4) != 0 ? 0L : id, (mask & 8) != 0 ? 0 : actionIcon));
    }
}
