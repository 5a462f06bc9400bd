package app.core;

/** The default insets-marker binding: carries the app's lifecycle event dispatcher. */
public final class DefaultInsetsMarker implements InsetsMarker {
    public final LifecycleEventDispatcher state;

    public DefaultInsetsMarker(LifecycleEventDispatcher state) {
        this.state = state;
    }
}
