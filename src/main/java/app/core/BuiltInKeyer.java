/*
 * Marks one built-in memory cache keyer by its kind number and holds nothing else.
 */
package app.core;

/**
 * One of the built-in memory cache keyers; kind 0 keys resource URIs, kind 1 local file URIs
 * and any other kind a URI by its string.
 */
public class BuiltInKeyer implements Tagged {
    public final int kind;

    public BuiltInKeyer(int kind) {
        this.kind = kind;
    }
}
