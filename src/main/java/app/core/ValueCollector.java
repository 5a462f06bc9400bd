package app.core;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * The app's name for a flow collector: receives each emitted value through the suspending
 * {@code emit}.
 */
public interface ValueCollector<T> extends FlowCollector<T> {
}
