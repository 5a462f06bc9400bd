/*
 * Declares the two uses a text action has for its source: run it, or read a value from it.
 */
package app.core;

/**
 * Something a text action runs: it either performs its action or is asked for its value.
 */
public interface ActionSource {
    void performAction();

    Object getValue2();
}
