/*
 * An immutable start and end index pair; the constructor does not check that start is at most end.
 */
package app.core;

/**
 * A text range given by start and end index.
 */
public final class Offset {
    public final int start;
    public final int end;

    public Offset(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
