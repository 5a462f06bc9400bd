/*
 * Immutable value pair, set once in the constructor and never changed afterwards.
 */
package app.core;

/** How a text matched the query: the errors it took (0 exact) and the offset it starts at. */
public final class MatchResult {
    public final int errors;
    public final int offset;

    public MatchResult(int errors, int offset) {
        this.errors = errors;
        this.offset = offset;
    }
}
