/*
 * Hands the message straight to the base holder's constructor and defines nothing more.
 */
package app.core;

/**
 * Builder of a PayloadMessage; it adds nothing to its base.
 */
public final class PayloadMessageBuilder extends BaseHolder {
    public PayloadMessageBuilder(GeneratedMessage message) {
        super(message);
    }
}
