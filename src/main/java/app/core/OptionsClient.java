/*
 * Reads its configuration through the holder it is given.
 */
package app.core;

/** A client configured by held options. */
public final class OptionsClient {
    public final OptionsHolder holder;

    public OptionsClient(OptionsHolder holder) {
        this.holder = holder;
    }
}
