/*
 * Three getters only; implementers choose how each value is stored.
 */
package app.core;

/** A search item: its flags, its state bits and the component it searches. */
public interface SearchRepository {
    int getFlags();

    long getStateValue();

    ComponentKey getComponent();
}
