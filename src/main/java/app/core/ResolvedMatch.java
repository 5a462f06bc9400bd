/*
 * Pairs a matched icon item with the match result the query produced for it.
 */
package app.core;

/** An item the query matched, with how it matched. */
public final class ResolvedMatch {
    public final AbstractIconItem item;
    public final MatchResult result;

    public ResolvedMatch(AbstractIconItem item, MatchResult result) {
        this.item = item;
        this.result = result;
    }
}
