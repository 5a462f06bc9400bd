/*
 * Parsed form of a pack name: its source and the text after the source's dot. Companion is a
 * parser instance, while parse itself is static.
 */
package app.core;

// An icon pack name of the form "~nld.<source>.<name>" (launcher_ippn / source_ippn of CustomIcon).
public final class IconPackName {
    public static final IconPackNameParser Companion = new IconPackNameParser();
    public final IconPackNameParser.Source source;
    public final String name;

    public IconPackName(IconPackNameParser.Source source, String name) {
        this.source = source;
        this.name = name;
    }
}
