/*
 * A leaf Component that carries only an integer kind, set once at construction.
 */
package app.core;

// A component identified by its kind.
public final class ComponentVariant implements Component {
    public final int kind;

    public ComponentVariant(int kind) {
        this.kind = kind;
    }
}
