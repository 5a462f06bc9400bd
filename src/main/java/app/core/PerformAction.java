/*
 * Single-method type, so a lambda can be passed as the step.
 */
package app.core;

/**
 * An action a dialog step runs without arguments.
 */
public interface PerformAction {
    void perform();
}
