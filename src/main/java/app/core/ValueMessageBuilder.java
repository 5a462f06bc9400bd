/*
 * Thin subclass of BaseHolder that passes its GeneratedMessage straight to the base constructor.
 */
package app.core;

/**
 * Builder of a ValueMessage; it adds nothing to its base.
 */
public final class ValueMessageBuilder extends BaseHolder {
    public ValueMessageBuilder(GeneratedMessage message) {
        super(message);
    }
}
