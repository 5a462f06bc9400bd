package app.core;

/**
 * Holder a sample stream fills when it reads a format instead of a sample: the format read last.
 */
public final class HelpOwner {
    /** The format read last; null until one is read. */
    public Object format;

    public HelpOwner() {
    }

    /** Forgets the held format. */
    public void clear() {
        format = null;
    }
}
