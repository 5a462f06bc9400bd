/*
 * Holds one immutable int index fixed at construction; no behavior is defined here.
 */
package app.core;

/** Handler selected by an index given at registration. */
public final class IndexedHandler {
    public final int index;

    public IndexedHandler(int index) {
        this.index = index;
    }
}
