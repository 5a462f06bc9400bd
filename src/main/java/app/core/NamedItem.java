/*
 * Immutable pair; neither field is checked, so either may be null.
 */
package app.core;

/** A name with the URL it opens. */
public final class NamedItem {
    public final String name;
    public final String url;

    public NamedItem(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
