/*
 * Holds one requested pixel size for a cell.
 */
package app.core;

/** The requested size of a cell in pixels. */
public class CellSpec {
    public final int dimension;

    public CellSpec(int dimension) {
        this.dimension = dimension;
    }
}
