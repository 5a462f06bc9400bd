/*
 * A single queued task; the worker calls process to run it.
 */
package app.core;

/** One unit of work waiting in a worker's queue. */
public interface QueuedItem {
    void process();
}
