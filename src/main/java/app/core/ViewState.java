package app.core;

/**
 * Base of the state items a screen shows: a value, the item it belongs to and the time it was
 * made, plus an optional extra state.
 */
public abstract class ViewState {
    public final Object value;
    public final Object item;
    public final long timestamp;
    public final Object state;

    /**
     * Bit 8 of {@code defaults} marks {@code state} as not given, so it stays null.
     */
    protected ViewState(Object value, Object item, long timestamp, Object state, int defaults) {
        this.value = value;
        this.item = item;
        this.timestamp = timestamp;
        this.state = (defaults & 8) != 0 ? null : state;
    }
}
