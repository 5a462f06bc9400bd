/*
 * Holds the CrashController that does the reporting work; the reference is fixed at construction.
 */
package app.core;

/**
 * Entry point of the crash reporting component; the work is done by its {@link CrashController}.
 */
public final class CrashReporter {
    public final CrashController controller;

    public CrashReporter(CrashController controller) {
        this.controller = controller;
    }
}
