/*
 * Action view base holding a source that is asked for the current state; a state with a null
 * expiry never expires, otherwise expiresAt in its ExpiryInfo gives the time to redraw.
 */
package app.core;

/**
 * A list item whose state may carry an expiry time; once that time has passed the list redraws
 * the item.
 */
public abstract class ExpiringItem extends ActionView {
    public final StateSource state;

    public ExpiringItem(int viewType, StateSource state) {
        super(viewType);
        this.state = state;
    }

    /** Gives the item's current state. */
    public interface StateSource {
        State getState();
    }

    /** One state of the item: its expiry, or null when it never expires. */
    public static final class State {
        public final ExpiryInfo expiry;

        public State(ExpiryInfo expiry) {
            this.expiry = expiry;
        }
    }
}
