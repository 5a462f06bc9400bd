/*
 * Two outcomes only: this app or another one holds the default.
 */
package app.core;

/** Which home app is the default after the home settings were shown. */
public enum DefaultState {
    SELF_IS_DEFAULT,
    OTHER_IS_DEFAULT
}
