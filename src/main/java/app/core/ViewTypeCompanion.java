/*
 * Empty class with a public no-argument constructor and no state.
 */
package app.core;

/**
 * Companion object of ViewType (the instance behind ViewType.Companion).
 */
public final class ViewTypeCompanion {
    public ViewTypeCompanion() {
    }
}
