/*
 * Single-method callback interface whose refresh takes no input and returns nothing.
 */
package app.core;

/**
 * A notice provider that can be asked to check again whether its notices are due and to register
 * them with the notice store.
 */
public interface SurveyStateHolder {
    void refresh();
}
