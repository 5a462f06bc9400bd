/*
 * Declares a final ActionCallback implementation whose body adds no fields or methods.
 */
package app.core;

public final class NoOpCallback implements ActionCallback {
}
