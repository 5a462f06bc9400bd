/*
 * Base for components that keep a public lastTimestamp and leave each refresh, forced or not, to
 * subclasses.
 */
package app.core;

// A component that refreshes from its last recorded timestamp.
public abstract class TimedComponent {
    public long lastTimestamp;

    public abstract void refresh(boolean force);
}
