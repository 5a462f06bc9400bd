/*
 * Pairs a text with a duration in milliseconds, compares both fields for equality, and logs a
 * warning each time it is turned into a string.
 */
package app.core;

public final class DurationValue {
    public final String value;
    public final long durationMillis;

    public DurationValue(String str, long j) {
        this.value = str;
        this.durationMillis = j;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DurationValue)) {
            return false;
        }
        DurationValue durationValue = (DurationValue)object;
        if (!ObjectUtils.equals(this.value, durationValue.value)) {
            return false;
        }
        return this.durationMillis == durationValue.durationMillis;
    }

    @Override
    public final int hashCode() {
        int n = this.value.hashCode();
        long l = this.durationMillis;
        // Folds the 64-bit duration into an int by XOR of its two halves, as Long.hashCode does,
        // then adds it to the text hash times 31.
        return n * 31 + (int)(l ^ l >>> 32);
    }

    @Override
    public final String toString() {
        AppLogger.LOCK.warn(StringUtils.format("DurationString \"", super.toString(), "\" should not be directly templated into Strings. Use its 'formattedString' property instead."));
        return this.value;
    }
}
