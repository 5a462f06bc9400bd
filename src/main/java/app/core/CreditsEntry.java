/*
 * A credits row that splits its entry once at construction and keeps the shared icon map, palette
 * and slot, so the avatar can be coloured and found by name.
 */
package app.core;

import java.util.Map;

/**
 * A row of the credits list: a person's name with the emoji after it (entries read "name;emoji"),
 * the text shown with it, and the palette slot its avatar is coloured from; avatars are kept in
 * the list's shared icon map by name.
 */
public final class CreditsEntry extends ActionView {
    public final Map iconMap;
    public final String name;
    public final String emoji;
    public final AppComponent palette;
    public final int slot;
    public final String text;
    public final String detail;
    public final Object style;

    public CreditsEntry(Map iconMap, String entry, AppComponent palette, int slot, String text, String detail, Object style) {
        // The entry's hash code is passed to ActionView as its second argument, so equal entries
        // pass equal values.
        super(0, entry.hashCode());
        // The split is at the first ';': "ab;cd" gives name "ab" and emoji "cd", "a;b;c" keeps
        // "b;c" as the emoji, and an entry with no ';' is all name with a null emoji.
        int split = entry.indexOf(';');
        this.iconMap = iconMap;
        this.name = split < 0 ? entry : entry.substring(0, split);
        this.emoji = split < 0 ? null : entry.substring(split + 1);
        this.palette = palette;
        this.slot = slot;
        this.text = text;
        this.detail = detail;
        this.style = style;
    }

    /** The row for entry, with the given display flags. */
    public static CreditsEntry create(Map iconMap, String entry, AppComponent palette, int slot, String text, String detail, Object style, int flags) {
        CreditsEntry row = new CreditsEntry(iconMap, entry, palette, slot, text, detail, style);
        // flags is set after construction, replacing whatever the ActionView constructor left
        // there.
        row.flags = flags;
        return row;
    }
}
