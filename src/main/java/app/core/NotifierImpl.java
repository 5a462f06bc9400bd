/*
 * Owns a ToggleState whose enabled flag the constructor sets; getStatus returns that same mutable
 * instance.
 */
package app.core;

/** Status notifier of a launcher screen: its toggle state tells whether links may be opened. */
public final class NotifierImpl {
    private final ToggleState status = new ToggleState();

    public NotifierImpl(boolean enabled) {
        this.status.enabled = enabled;
    }

    public ToggleState getStatus() {
        return status;
    }
}
