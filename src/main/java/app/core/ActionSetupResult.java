package app.core;

/**
 * How a prompt or setup step ended: the dialog button chosen (POSITIVE, NEGATIVE, NEUTRAL), or
 * the outcome of applying a setting (APPLIED, REJECTED, NOT_SUPPORTED).
 */
public enum ActionSetupResult {
    POSITIVE,
    NEGATIVE,
    NEUTRAL,
    APPLIED,
    REJECTED,
    NOT_SUPPORTED
}
