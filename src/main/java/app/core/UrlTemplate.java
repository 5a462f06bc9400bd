/*
 * Holds one URL pattern string exactly as passed; the constructor neither checks it nor
 * substitutes anything into it.
 */
package app.core;

/** A URL pattern with one %s placeholder for the encoded query. */
public final class UrlTemplate {
    public final String pattern;

    public UrlTemplate(String pattern) {
        this.pattern = pattern;
    }
}
