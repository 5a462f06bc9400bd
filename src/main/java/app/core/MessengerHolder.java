/*
 * Immutable wrapper that passes one Messenger around as a single object.
 */
package app.core;

/** Holds the shared messenger. */
public final class MessengerHolder {
    public final Messenger messenger;

    public MessengerHolder(Messenger messenger) {
        this.messenger = messenger;
    }
}
