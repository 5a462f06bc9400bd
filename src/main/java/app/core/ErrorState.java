/*
 * Holds the error screen that this view state reports its problems through, fixed at construction.
 */
package app.core;

/** A view state that reports problems through an error screen. */
public final class ErrorState {
    public final ErrorScreen errorScreen;

    public ErrorState(ErrorScreen errorScreen) {
        this.errorScreen = errorScreen;
    }
}
