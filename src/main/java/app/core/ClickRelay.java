/*
 * Stores only its owner; the forwarding goes through the owner's handler.
 */
package app.core;

/** Passes a click on to its owner's click handler. */
public final class ClickRelay {
    public final TextFieldHost owner;

    public ClickRelay(TextFieldHost owner) {
        this.owner = owner;
    }
}
