/*
 * Runnable that, when run, passes its fixed kind to the error screen's target.
 */
package app.core;

/** Posts action {@code kind} to the error screen's target, which receives it as a Function1. */
public final class ApplyFunction implements Runnable {
    public final int kind;
    public final ErrorScreen screen;

    public ApplyFunction(int kind, ErrorScreen screen) {
        this.kind = kind;
        this.screen = screen;
    }

    /**
     * kind is boxed to an Integer for the call, and target must be a Function1 or the cast fails.
     */
    @Override
    public void run() {
        ((kotlin.jvm.functions.Function1) screen.target).invoke(kind);
    }
}
