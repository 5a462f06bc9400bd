/*
 * Wraps one Options instance for clients to share.
 */
package app.core;

/** Holds the options a client reads. */
public final class OptionsHolder {
    public final Options options;

    public OptionsHolder(Options options) {
        this.options = options;
    }
}
