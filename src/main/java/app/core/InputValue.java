/*
 * Mutable holder of entered text; text is null until something assigns it.
 */
package app.core;

/** Holds the text the user entered. */
public final class InputValue {
    public String text;
}
