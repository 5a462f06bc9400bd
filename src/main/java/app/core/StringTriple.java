/*
 * Immutable value of three strings, equal only to another StringTriple of the exact same class
 * with each field matching, nulls included.
 */
package app.core;

import java.util.Objects;

public final class StringTriple {
    public final String first;
    public final String second;
    public final String third;

    public StringTriple(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && StringTriple.class == other.getClass()) {
            StringTriple that = (StringTriple) other;
            // value unused
            int code = EventCodes.code;
            return Objects.equals(this.first, that.first)
                    && Objects.equals(this.second, that.second)
                    && Objects.equals(this.third, that.third);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // first is dereferenced directly, so hashCode needs a non-null first, while second and
        // third may be null. For example, "a", null, "b" gives (97*31+0)*31+98 = 93315.
        int result = this.first.hashCode();
        String secondValue = this.second;
        int result1 = (result * 31 + (secondValue != null ? secondValue.hashCode() : 0)) * 31;
        String thirdValue = this.third;
        return result1 + (thirdValue != null ? thirdValue.hashCode() : 0);
    }
}
