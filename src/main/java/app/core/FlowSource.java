/*
 * Each source owns a RequestHandler created along with it; subclasses define how launchWith runs
 * on a collector.
 */
package app.core;

/** A source of values launched on a collector; handler gives the section its items are filed under. */
public abstract class FlowSource {
    public final RequestHandler handler = new RequestHandler();

    public abstract Object launchWith(WrappingCollector collector, ResumeCallback callback);
}
