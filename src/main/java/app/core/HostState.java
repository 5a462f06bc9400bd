/*
 * Base class that gives each instance its own final host model.
 */
package app.core;

/** The registry's part that holds the host model: what the home button launches. */
public abstract class HostState {
    public final HostModel hostModel = new HostModel();
}
