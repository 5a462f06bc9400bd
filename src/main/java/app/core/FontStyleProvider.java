/*
 * Immutable holder of a context, an action listener, a navigator, a coroutine scope and a tracker,
 * all fixed at construction; it has no behavior of its own.
 */
package app.core;

// Holds what the scrollbar's label style depends on.
public final class FontStyleProvider {
    public final android.content.Context context;
    public final ActionStateListener listener;
    public final StackNavigator navigator;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final AnalyticsTracker tracker;

    public FontStyleProvider(android.content.Context context, ActionStateListener listener, StackNavigator navigator, kotlinx.coroutines.CoroutineScope scope, AnalyticsTracker tracker) {
        this.context = context;
        this.listener = listener;
        this.navigator = navigator;
        this.scope = scope;
        this.tracker = tracker;
    }
}
