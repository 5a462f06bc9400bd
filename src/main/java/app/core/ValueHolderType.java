/*
 * Pairs a value with the Descriptor of its source through two getters.
 */
package app.core;

/**
 * A value together with the descriptor of the source it came from.
 */
public interface ValueHolderType {

    Object getValue();

    Descriptor getDescriptor();
}
