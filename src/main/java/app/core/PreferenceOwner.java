/*
 * Single-method interface with no arguments and no result, usable as a lambda.
 */
package app.core;

// Performs the action behind a preference row.
public interface PreferenceOwner {
    void performAction();
}
