/*
 * Three outcomes tell a no-op, a success and a refusal apart.
 */
package app.core;

/** The outcome of asking the user to make this app the default launcher. */
public enum SetDefaultResult {
    ALREADY_DEFAULT,
    NOW_DEFAULT,
    STILL_NOT_DEFAULT
}
