/*
 * Immutable description of one number to parse: digit-count limits, the RangeSource it is stored
 * into, a name and a sign flag, all kept exactly as passed, null limits included.
 */
package app.core;

/**
 * Reads an unsigned number of minLength to maxLength digits (null means unbounded) into a field;
 * negate flips its sign, for a leading minus sign parsed before it.
 */
public final class RangeSpec {
    public final Integer minLength;
    public final Integer maxLength;
    public final RangeSource field;
    public final String name;
    public final boolean negate;

    public RangeSpec(Integer minLength, Integer maxLength, RangeSource field, String name, boolean negate) {
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.field = field;
        this.name = name;
        this.negate = negate;
    }
}
