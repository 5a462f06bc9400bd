package app.core;

/** Turns system shortcuts into stored shortcut rows and carries user edits over to the new row. */
public final class ShortcutDiff {
    /** A new system shortcut row (action type 0) from a reported shortcut. */
    public static ShortcutEntity build(ShortcutDiff diff, ShortcutData data, int mask) {
        CharSequence summary = data.getSummary();
        String longLabel = summary != null ? summary.toString() : null;
        String label = data.getChannelId();
        LabelSource labels = new LabelSource();
        return new ShortcutEntity(data.getPackageName(), data.getComponent() != null ? data.getComponent().getClassName() : null,
                data.getTimestamp(), data.getName(), "", "", label, labels.title(label),
                labels.summary(label), 0, new byte[0], data.getLastChangedTimestamp(), 0, 0L, 0L, null, longLabel, data.getRank(), mask);
    }

    /** Keeps the row id, user label and flags of the old row. */
    public void update(ShortcutEntity old, ShortcutEntity updated) {
        updated.id = old.id;
        updated.flags = old.flags;
        if ((old.flags & 0x80) == 128) {
            updated.originalLabel = updated.label;
            updated.label = old.label;
        }
        updated.usage = old.usage;
    }
}
