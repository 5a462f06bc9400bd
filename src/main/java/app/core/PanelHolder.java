/*
 * Calling applyState(getState()) re-applies the current state, which refreshes the panel.
 */
package app.core;

/**
 * A panel whose look follows its state; re-applying the current state refreshes it, for example
 * when focus moves.
 */
public interface PanelHolder {
    Object getState();

    void applyState(Object state);
}
