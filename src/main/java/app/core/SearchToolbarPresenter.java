/*
 * Drives the search screen's toolbar and result list. Each query change cancels the previous
 * search coroutine and launches a new one, while loadItems hands the current items to the base
 * list model. bindSearchController builds a SearchController from the injected dependencies and
 * wraps it in a PrefsListener registered with shared preferences and the analytics store. onDetach
 * removes that listener from both, and updateToolbarPadding reads it, so binding must happen
 * first. Pausing logs a search screen event only when a query was typed, then clears the query.
 */
package app.core;

import android.text.TextUtils;
import android.view.View;

import dralalio.launcher.R;

import java.util.List;

public final class SearchToolbarPresenter extends ItemListViewModel implements ToolbarCallbacks {
    public final SearchDependencies dependencies;
    public final InsetsMarker toolbar;
    public final MetricsConfig settingsSource;
    public final Marker7 host;
    public final BadgeStore analytics;
    public final SearchDataSource dataSource;
    /**
     * Rows returned by loadItems; starts as ContextHolder.EMPTY_LIST.
     */
    public List items;
    /**
     * Last query text, cleared on pause and resubmitted by reloadResults to rerun the same search.
     */
    public String query;
    public final ToolbarButton resultsLoader;
    public final HeaderItem searchIcon;
    /**
     * Job from the latest updateQuery, cancelled when the next query starts so older searches are
     * stopped.
     */
    public kotlinx.coroutines.Job currentJob;
    public final boolean tintBackground;
    public PrefsListener prefsListener;
    /**
     * When true, the next getToolbarState requests focus once and then clears this flag.
     */
    public boolean focusPending;

    public SearchToolbarPresenter(HomeFragment fragment, EditorScope editorScope, Marker7 tracker, InsetsMarker toolbar, SearchDependencies dependencies, MetricsConfig settingsSource, BadgeStore analytics, SearchDataSource dataSource) {
        super(editorScope, ScreenType.SEARCH, new int[]{9}, false, fragment, 8);
        this.host = tracker;
        this.toolbar = toolbar;
        this.dependencies = dependencies;
        this.settingsSource = settingsSource;
        this.analytics = analytics;
        this.dataSource = dataSource;
        this.items = ContextHolder.EMPTY_LIST;
        this.resultsLoader = new ToolbarButton(new SwitchTask(1, this));
        this.searchIcon = new HeaderItem(R.drawable.ic_ip_act_keyboard, 1, null, false);
        // Read once at construction, defaulting to true when the key is absent; later preference
        // changes do not affect this presenter.
        this.tintBackground = preferences.getBoolean("dralalio.launcher.key.TINT_ALL_APPS_AND_SEARCH_BACKGROUND", true);
        this.query = "";
    }

    @Override 
    public final boolean isTintEnabled() {
        return this.tintBackground;
    }

    @Override 
    public final void onViewAttached(View view) {
        // After the base attach, the keyboard is requested for the toolbar edit text; the toolbar
        // must be an ActivityLauncher or the cast fails.
        super.onViewAttached(view);
        ((ActivityLauncher) this.toolbar).resultSlots.showKeyboard(ToolbarAction.SHOW_KEYBOARD_FOR_TOOLBAR_EDIT_TEXT);
    }

    @Override 
    public final void onPause() {
        super.onPause();
        // Only a non-empty query counts as a search for analytics, and clearing it afterwards
        // makes the next visit start blank.
        if (!TextUtils.isEmpty(this.query)) {
            AnalyticsEvents.logScreen(this.host, "search");
        }
        this.query = "";
    }

    @Override
    public final ToolbarState getToolbarState() {
        // One-shot: the focus request goes out in a single state and later states carry false.
        if (this.focusPending) {
            this.focusPending = false;
            return new ToolbarState(this.query, null, true, this.resultsLoader, 4);
        }
        return new ToolbarState(this.query, null, false, this.resultsLoader, 4);
    }

    @Override
    public final Object loadItems(kotlin.coroutines.Continuation continuation) {
        // Returns at once without suspending, with the empty list as the second section.
        return new SectionedList(this.items, ContextHolder.EMPTY_LIST);
    }

    @Override 
    public final void updateToolbarPadding() {
        PrefsListener listener = this.prefsListener;
        // These null checks leave the value unchanged, so a null listener fails at the field read
        // below.
        if (listener == null) {
            listener = null;
        }
        DragEvent paddingController = (DragEvent) listener.paddingController;
        // Padding is the controller's pending padding plus toolbar_padding_size in pixels, e.g. 24
        // pending and 16 from the dimension give a 40-pixel fixed height item.
        int padding = paddingController.pendingPadding + DialogMessageFactory.getDimenPixels(paddingController.context, R.dimen.toolbar_padding_size);
        listener.heightItem = new FixedHeightItem(padding);
        super.updateToolbarPadding();
    }

    @Override 
    public final void bindSearchController() {
        super.bindSearchController();
        SortScope scope = this.activeJob;
        if (scope == null) {
            scope = null;
        }
        StackNavigator onboarding = this.getSharedState();
        ScrollbarController scrollbar = this.getViewModel();
        SearchDependencies deps = this.dependencies;
        FeatureB feature = deps.feature;
        HelpItemFactory helpItems = deps.helpItems;
        Owner owner = deps.owner;
        // Every collaborator except the scope, shared state and view model comes from the injected
        // SearchDependencies.
        SearchController searchController = new SearchController(this, scope, onboarding, scrollbar, deps.context, deps.database, deps.tagged, deps.marker, deps.errorPolicy, deps.itemStore, deps.policy, deps.defaults, deps.nameResolver, deps.menuController, deps.metrics, deps.eventHandler, deps.errorReporter, deps.searchConfig, deps.gateway, deps.lifecycle, deps.badgeStore, deps.errorScreen, helpItems, owner, feature, deps.tracker);
        // The listener receives the base class's host field, which is distinct from this class's
        // host tracker.
        this.prefsListener = new PrefsListener(searchController, this, super.host, this.settingsSource, this.preferences);
        this.preferences.registerOnSharedPreferenceChangeListener(this.prefsListener);
        PrefsListener listener = this.prefsListener;
        if (listener == null) {
            listener = null;
        }
        AnalyticsEvents.addListener(this.analytics, listener);
    }

    @Override
    public final void onQueryChanged(String query) {
        this.updateQuery(query);
    }

    public final void applyQuery() { reloadResults(); }

    /**
     * applyQuery and onRefresh both land here, resubmitting the stored query so any running search
     * is cancelled and restarted.
     */
    public final void reloadResults() {
        this.updateQuery(this.query);
    }

    @Override 
    public final HeaderItem getHeaderItem() {
        return this.searchIcon;
    }

    @Override
    public final void onDetach() {
        PrefsListener listener = this.prefsListener;
        if (listener == null) {
            listener = null;
        }
        // The same listener instance is removed from preferences and from the analytics store
        // before base detach; analytics must be a BadgeStoreImpl for the cast.
        this.preferences.unregisterOnSharedPreferenceChangeListener(listener);
        PrefsListener registered = this.prefsListener;
        if (registered == null) {
            registered = null;
        }
        ((BadgeStoreImpl) this.analytics).listeners.remove(registered);
        super.onDetach();
    }

    public final void runSearchTask() {
        SortScope scope = this.activeJob;
        if (scope == null) {
            scope = null;
        }
        // The job is not stored, so unlike updateQuery a later query does not cancel it.
        CoroutineLauncher3.launch(scope, null, new RunSearchCoroutine(this, null), 3);
    }

    @Override 
    public final void onRefresh() {
        this.reloadResults();
    }

    public final void updateQuery(String query) {
        // Stored before launching, so reloadResults and getToolbarState see the new text at once.
        this.query = query;
        kotlinx.coroutines.Job previousJob = this.currentJob;
        if (previousJob != null) {
            previousJob.cancel(null);
        }
        SortScope scope = this.activeJob;
        if (scope == null) {
            scope = null;
        }
        this.currentJob = CoroutineLauncher3.launch(scope, null, new QueryCoroutine(this, query, null), 3);
    }
}
