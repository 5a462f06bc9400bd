/*
 * Immutable link from a preference row to an untyped owner object.
 */
package app.core;

// Links a preference row to the owner that acts on its click.
public final class PreferenceBinding {
    public final Object owner;

    public PreferenceBinding(Object owner) {
        this.owner = owner;
    }
}
