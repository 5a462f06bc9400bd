/*
 * Holds the report controller it submits through, fixed at construction.
 */
package app.core;

// Submits pending reports through its controller.
public final class ReportSubmitter {
    public final ReportController controller;

    public ReportSubmitter(ReportController controller) {
        this.controller = controller;
    }
}
