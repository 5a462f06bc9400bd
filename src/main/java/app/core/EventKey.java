/*
 * String-keyed identity for events; equals and hashCode defer to value, which must be non-null
 * because both call it directly.
 */
package app.core;

/** The key an event is registered and stored under. */
public final class EventKey {
    public final String value;

    public EventKey(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EventKey && ((EventKey) other).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
