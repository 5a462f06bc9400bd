/*
 * Keeps the presenter and scope, and delegates query reads and reloads to the presenter. A static
 * registry collects controllers through subscribe.
 */
package app.core;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;

/**
 * Result controller of the search screen: holds the search sources and reruns the presenter's
 * current query when they change.
 */
public final class SearchController implements MatchContext {
    /** Controllers registered through {@link #subscribe}. */
    public static final List<SearchController> subscribers = new ArrayList<>();
    public final SearchToolbarPresenter presenter;
    public final CoroutineScope scope;
    /** The sources searched, replaced as a whole when a source is added. */
    public Object sources;
    /** Set when sources changed while no query was typed. */
    public boolean needsRefresh;

    public SearchController(SearchToolbarPresenter presenter, CoroutineScope scope, StackNavigator onboarding, ScrollbarController scrollbar, Context context, AppDatabase database, Tagged tagged, Object marker, ErrorPolicy errorPolicy, ItemStore itemStore, Object policy, Object defaults, Object nameResolver, Object menuController, MetricsConfig metrics, EventHandler eventHandler, ErrorReporter errorReporter, Object searchConfig, NetworkGateway gateway, Object lifecycle, BadgeStore badgeStore, ErrorScreen errorScreen, HelpItemFactory helpItems, Owner owner, FeatureB feature, Marker7 tracker) {
        this.presenter = presenter;
        this.scope = scope;
    }

    public static void subscribe(SearchController controller) {
        // The list is a plain ArrayList, so any other access to it needs the same lock on the
        // list.
        synchronized (subscribers) {
            // With no equals override the check is by identity, so subscribing the same controller
            // twice keeps one entry.
            if (!subscribers.contains(controller)) {
                subscribers.add(controller);
            }
        }
    }

    /** The query typed in the presenter, empty when none. */
    public String getQuery() {
        // Read straight from the presenter on each call, so it always reflects the presenter's
        // current text.
        return presenter.query;
    }

    /** Reruns the current query over the sources. */
    public void refresh() {
        // Delegates the rerun to the presenter, which decides what is reloaded.
        presenter.reloadResults();
    }
}
