/*
 * Pairs a feature that stays off with the store that offers its purchase options.
 */
package app.core;

/** A feature that stays disabled without Pro; {@link #content} gives its purchase options. */
public class DisabledFeature {
    public final ClockStore content;

    public DisabledFeature(ClockStore content) {
        this.content = content;
    }
}
