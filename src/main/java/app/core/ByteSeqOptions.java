/*
 * Holds a list of byte sequences and finds where a given sequence sits among them by content.
 */
package app.core;

// A fixed list of byte sequences matched by index.
public final class ByteSeqOptions {
    public final ByteSeq[] options;

    private ByteSeqOptions(ByteSeq[] options) {
        this.options = options;
    }

    public static ByteSeqOptions of(ByteSeq... options) {
        // Clones the varargs array, so later changes to the caller's array do not alter the
        // options.
        return new ByteSeqOptions(options.clone());
    }

    public int indexOf(ByteSeq seq) {
        // Returns the first equal option, or -1 when none matches.
        for (int i = 0; i < options.length; i++) if (options[i].equals(seq)) return i;
        return -1;
    }
}
