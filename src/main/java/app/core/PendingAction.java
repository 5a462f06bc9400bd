/*
 * Single-method type, so a lambda can be passed as the action.
 */
package app.core;

/**
 * An action kept until a click runs it.
 */
public interface PendingAction {
    void execute();
}
