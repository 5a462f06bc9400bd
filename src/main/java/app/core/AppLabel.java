/*
 * Immutable holder for one app's display label, kept as a plain string.
 */
package app.core;

/** An app's display label. */
public final class AppLabel {
    public final String label;

    public AppLabel(String label) {
        this.label = label;
    }
}
