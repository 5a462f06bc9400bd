/*
 * Holds three public fields, starting with empty arrays and size zero.
 */
package app.core;

// Array map: keys kept in parallel with their hashes, hashes sorted.
public class HashArrayMap {
    public int[] hashes = new int[0];
    public Object[] keys = new Object[0];
    public int size;
}
