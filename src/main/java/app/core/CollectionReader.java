/*
 * One public flag, false by default; this class never sets it itself.
 */
package app.core;

/** Reads a collection item by item; {@link #endOfCollection} is set once nothing is left. */
public class CollectionReader {
    public boolean endOfCollection;
}
