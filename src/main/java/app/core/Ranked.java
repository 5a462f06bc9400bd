/*
 * Immutable holder of a single int rank, fixed at construction.
 */
package app.core;

/** An entry carrying a rank; higher ranks sort first. */
public final class Ranked {
    public final int rank;

    public Ranked(int rank) {
        this.rank = rank;
    }
}
