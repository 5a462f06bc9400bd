/*
 * A growable char buffer: chars holds the data and length counts the chars in use, so snapshot
 * returns only that used part.
 */
package app.core;

import java.util.Arrays;

public final class CharArrayBuilder extends Buffer2 {
    public char[] chars;
    public int length;

    @Override // app.core.Buffer2
    public final Object snapshot() {
        return Arrays.copyOf(this.chars, this.length);
    }

    @Override // app.core.Buffer2
    public final void ensureCapacity(int capacity) {
        char[] cArr = this.chars;
        // Growth takes the larger of the request and double the current size, e.g. 10 chars asked
        // to hold 12 become 20; a request that already fits changes nothing.
        if (cArr.length < capacity) {
            int length = cArr.length * 2;
            if (capacity < length) {
                capacity = length;
            }
            this.chars = Arrays.copyOf(cArr, capacity);
        }
    }

    @Override // app.core.Buffer2
    public final int size() {
        return this.length;
    }
}
