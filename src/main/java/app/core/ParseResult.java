/*
 * Pairs a parsed value with the input that was not consumed.
 */
package app.core;

// Result of parsing input, with what was left unparsed.
public final class ParseResult {
    public final Object value;
    public final CharSequence remainder;

    /**
     * An empty remainder means the whole input was consumed.
     */
    public ParseResult(Object value) {
        this(value, "");
    }

    public ParseResult(Object value, CharSequence remainder) {
        this.value = value;
        this.remainder = remainder;
    }

    public CharSequence getRemainder() {
        return remainder;
    }
}
