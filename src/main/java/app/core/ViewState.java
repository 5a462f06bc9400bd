/*
 * Base state item for screen rows. It stores the value, item, timestamp and optional state, and
 * derives its section key from getResultType, falling back to SectionKey.NONE.
 */
package app.core;

/**
 * Base of the state items a screen shows: a value, the item it belongs to and the time it was
 * made, plus an optional extra state.
 */
public abstract class ViewState extends ActionView {
    public final Object value;
    public final Object item;
    public final long timestamp;
    public final Object state;

    /**
     * Bit 8 of {@code defaults} marks {@code state} as not given, so it stays null.
     */
    protected ViewState(Object value, Object item, long timestamp, Object state, int defaults) {
        // an int value is the row's view type
        super(value instanceof Integer ? (Integer) value : 0, timestamp);
        this.value = value;
        this.item = item;
        this.timestamp = timestamp;
        // For example, defaults of 8 turns a passed state into null, while defaults of 0 keeps it.
        this.state = (defaults & 8) != 0 ? null : state;
    }

    // Binds this state to the view holder showing it.
    public void visit(ItemRecord item) {
    }

    /**
     * Subclasses override this to mark the item as optional; the base answer is false.
     */
    public boolean isOptional() {
        return false;
    }

    public SectionKey getResultType() {
        return null;
    }

    @Override
    public SectionKey getSectionKey() {
        SectionKey key = getResultType();
        // Never returns null: a subclass whose getResultType returns null gets NONE instead.
        return key != null ? key : SectionKey.NONE;
    }
}
