/*
 * Holds only the purchase options store, fixed at construction.
 */
package app.core;

/** Offer of the deep search feature; {@link #options} gives its purchase options. */
public class DeepSearchPrompt {
    public final ClockStore options;

    public DeepSearchPrompt(ClockStore options) {
        this.options = options;
    }
}
