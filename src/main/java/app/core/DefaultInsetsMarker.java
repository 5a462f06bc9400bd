/*
 * Stores the dispatcher once; the class declares no methods of its own.
 */
package app.core;

/** The insets marker as the container hands it out: carries the launcher activities' lifecycle event dispatcher. */
public class DefaultInsetsMarker implements InsetsMarker {
    public final LifecycleEventDispatcher state;

    public DefaultInsetsMarker(LifecycleEventDispatcher state) {
        this.state = state;
    }
}
