/*
 * An immutable event carrying the new state of the autocorrect setting.
 */
package app.core;

/** Sent when the autocorrect setting is switched. */
public final class AutoCorrectChangeEvent {
    public final boolean enabled;

    public AutoCorrectChangeEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
