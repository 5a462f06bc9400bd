/*
 * Immutable BaseMarker that carries one int index fixed at construction.
 */
package app.core;

public final class IndexedMarker implements BaseMarker {
    public final int index;

    public IndexedMarker(int value) {
        this.index = value;
    }
}
