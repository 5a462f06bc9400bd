/*
 * Holds one value fixed at construction; the field is final and may be null.
 */
package app.core;

/** The selection a request item is created for; {@link #first} is its first value. */
public class SelectionArgs {
    public final Object first;

    public SelectionArgs(Object first) {
        this.first = first;
    }
}
