/*
 * A Component holding an ordered array of parts; the array is stored as passed, so later changes
 * to it show through.
 */
package app.core;

// A component made of several parts, in order.
public final class CompositeComponent implements Component {
    public final Component[] parts;

    public CompositeComponent(Component[] parts) {
        this.parts = parts;
    }
}
