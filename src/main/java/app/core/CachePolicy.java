/*
 * Each constant sets read and write access separately: READ_ONLY reads but never writes, and
 * WRITE_ONLY does the opposite.
 */
package app.core;

/** Whether a cache may be read from and written to. */
public enum CachePolicy {
    ENABLED(true, true), READ_ONLY(true, false), WRITE_ONLY(false, true), DISABLED(false, false);

    public final boolean readEnabled;
    public final boolean writeEnabled;

    CachePolicy(boolean readEnabled, boolean writeEnabled) {
        this.readEnabled = readEnabled;
        this.writeEnabled = writeEnabled;
    }
}
