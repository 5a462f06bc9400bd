/*
 * Bundles four collaborators into one holder. Each constructor argument goes, in order and
 * unchecked, into one final field.
 */
package app.core;

public final class SheetBindings {
    public final ActionStateListener header;
    public final StackNavigator items;
    public final kotlinx.coroutines.CoroutineScope footer;
    public final AnalyticsTracker title;

    public SheetBindings(ActionStateListener listener, StackNavigator navigator, kotlinx.coroutines.CoroutineScope scope, AnalyticsTracker title) {
        this.header = listener;
        this.items = navigator;
        this.footer = scope;
        this.title = title;
    }
}
