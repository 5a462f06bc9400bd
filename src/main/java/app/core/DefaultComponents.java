/*
 * Holds one shared component, built once as variant 0 when the class loads.
 */
package app.core;

// The components every composite starts with.
public final class DefaultComponents {
    public static final Component PRIMARY = new ComponentVariant(0);

    private DefaultComponents() {
    }
}
