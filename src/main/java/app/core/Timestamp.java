/*
 * Wraps an Instant as a value type whose equality, hashing and text all come from the instant, so
 * two timestamps parsed with different offsets that name the same moment are equal.
 */
package app.core;

import java.time.Instant;

/**
 * A point in time on the UTC time line, held as a {@link java.time.Instant}; serialized as its
 * ISO-8601 string by {@link InstantSerializer}.
 */
public final class Timestamp {
    public final Instant value;

    public Timestamp(Instant value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        // A null value makes equals and hashCode throw NullPointerException.
        return this == other || (other instanceof Timestamp && this.value.equals(((Timestamp) other).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return this.value.toString();
    }
}
