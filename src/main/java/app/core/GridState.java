/*
 * Holds nine ints, indexed 0 to 8, all zero at construction.
 */
package app.core;

// Nine cells of a 3x3 board.
public final class GridState {
    public final int[] cells = new int[9];
}
