/*
 * Holds one final LogSession reference and has no behaviour beyond that.
 */
package app.core;

// Routes early analytics events into the log session.
public final class ColdStartRouter {
    public final LogSession core;

    public ColdStartRouter(LogSession core) {
        this.core = core;
    }
}
