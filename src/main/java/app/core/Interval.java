/*
 * Immutable start and end pair whose ordering, equality, hashing and text all go through
 * DurationUtil rather than plain long operations.
 */
package app.core;

public final class Interval {
    public final long start;
    public final long end;

    public Interval(long j, long j2) {
        this.start = j;
        this.end = j2;
        // Construction throws IllegalArgumentException when start compares greater than end; equal
        // endpoints are accepted.
        if (DurationUtil.compare(j, j2) > 0) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Interval)) {
            return false;
        }
        Interval interval = (Interval) obj;
        return DurationUtil.isEqual(this.start, interval.start) && DurationUtil.isEqual(this.end, interval.end);
    }

    public final int hashCode() {
        // Combines the hashes as 31 * hash(start) + hash(end), consistent with the field-by-field
        // equality above.
        return DurationUtil.hash(this.end) + (DurationUtil.hash(this.start) * 31);
    }

    public final String toString() {
        return "DurationInterval(start=" + DurationUtil.format(this.start) + ", end=" + DurationUtil.format(this.end) + ")";
    }
}
