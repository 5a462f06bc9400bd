/*
 * The answer a sheet closes with, as ActionPair carries it.
 */
package app.core;

/**
 * How a prompt or setup step ended: the dialog button chosen (POSITIVE, NEGATIVE), or NEUTRAL
 * when it closed without one.
 */
public enum ActionSetupResult {
    POSITIVE,
    NEGATIVE,
    NEUTRAL
}
