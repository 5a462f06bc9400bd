/*
 * Single entry point for submitting stored reports to be sent.
 */
package app.core;

/** Sender of stored crash reports; a null argument sends every pending report. */
public interface ReportQueue {
    void submit(Object reports);
}
