/*
 * Declares a final class with no fields and an empty public constructor, so its instances carry no
 * state.
 */
package app.core;

public final class EmptyMarker6 {
    public EmptyMarker6() {
    }
}
