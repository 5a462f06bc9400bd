/*
 * The table array is fixed at construction, while alphabet starts null and stays null until it is
 * assigned.
 */
package app.core;

/**
 * Holds a lookup table's bytes together with the text they were made from.
 */
public final class TableBuilder {
    public final byte[] table;
    public String alphabet;

    public TableBuilder(byte[] table) {
        this.table = table;
    }
}
