/*
 * Search provider offering a single lock action. It reads its label and an availability flag once,
 * in the constructor. isVisibleFor requires a global feature flag, a match between the label and
 * the query, and that flag. createLockItem builds the item through HelpItemFactory, with an
 * ActionDispatcher3 that is given this provider.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.R;

import np.NPFog;

/**
 * Search provider that offers a lock action item.
 */
public final class LockedSearchProvider extends SearchProvider {

    public final Context context;
    public final SortScope searchHistory;
    public final AppsProvider queryBuilder;
    public final StackNavigator resultsProvider;
    public final ScrollbarController suggestions;

    public final HelpItemFactory itemFactory;

    public final ResultFilter filter;
    public final EventHandler sorter;
    public final ErrorReporter listener;

    public final String lockLabel;
    public final boolean enabled;

    public LockedSearchProvider(
            Context context, SortScope searchHistory, AppsProvider queryBuilder,
            StackNavigator resultsProvider, ScrollbarController suggestions,
            HelpItemFactory itemFactory, ResultFilter filter,
            EventHandler sorter, ErrorReporter listener) {
        this.context = context;
        this.searchHistory = searchHistory;
        this.queryBuilder = queryBuilder;
        this.resultsProvider = resultsProvider;
        this.suggestions = suggestions;
        this.itemFactory = itemFactory;
        this.filter = filter;
        this.sorter = sorter;
        this.listener = listener;
        // Read only once, so a later change in the query builder's availability is not seen by
        // this instance.
        this.enabled = queryBuilder.isAvailable();
        // The label is resolved from the context at construction and is not refreshed afterwards.
        this.lockLabel = context.getString(NPFog.d(2141457276));
    }

    @Override
    public final boolean isVisibleFor(String query) {
        String label = lockLabel;
        // All three conditions must hold. A blank or non-matching query, a disabled flag, or an
        // unavailable query builder hides the item.
        return FeatureFlags.lockSearchEnabled
                && StringUtils.matches(label, query, true)
                && enabled;
    }

    @Override
    public final ActionView createLockItem(String query) {
        // Unlike the label, the title string is looked up again on every call. The item uses the
        // lock drawable and the SEARCH style.
        String title = context.getString(NPFog.d(2141456999));
        return HelpItemFactory.create$default(
                itemFactory,
                0,
                title,
                0,
                0,
                null,
                R.drawable.ic_ip_act_lock,
                null,
                null,
                true,
                HelpItemStyle.SEARCH,
                0L,
                new ActionDispatcher3(9, this),
                2493);
    }
}
