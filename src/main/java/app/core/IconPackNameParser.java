/*
 * Static parse checks the fixed five-character prefix, then splits the rest at its first dot into
 * a Source and a name.
 */
package app.core;

// Parses "~nld.<source>.<name>" into an IconPackName; other text gives null.
public final class IconPackNameParser {
    public static final class Source {
        public final String serialized;

        public Source(String serialized) {
            this.serialized = serialized;
        }

        public String getSerialized() {
            return serialized;
        }
    }

    public static IconPackName parse(String text) {
        if (text == null || !text.startsWith("~nld.")) return null;
        String rest = text.substring(5);
        int dot = rest.indexOf('.');
        // A dot at 0 means an empty source and no dot means no name, and both give null.
        // "~nld.a.b.c" gives source a and name b.c, and "~nld.a." gives an empty name.
        if (dot <= 0) return null;
        return new IconPackName(new Source(rest.substring(0, dot)), rest.substring(dot + 1));
    }
}
