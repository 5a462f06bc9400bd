/*
 * Decides whether the voting-results notice may appear and builds its tip item. The constructor
 * subscribes the instance to the app store's listeners and to preference changes. refresh, and any
 * change to either tip preference key, registers it with eventBus for that single notice kind.
 * isEnabledFor combines the route store's config flag and pages with two preference keys, and
 * createTutorial builds the displayed item from the request's context and feature.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.R;

import java.util.Collection;

public final class DockController implements NotificationSettings, SurveyStateHolder, SharedPreferences.OnSharedPreferenceChangeListener
{

    public final SharedPreferences preferences;
    public final RouteStore votes;
    public final ThemeConfigStore tipStore;
    public final kotlinx.coroutines.CoroutineScope host;
    public final ConfigStore2 eventBus;
    public final kotlinx.coroutines.CoroutineScope scope;

    public DockController(SharedPreferences preferences,
                          AppStore store,
                          RouteStore votes,
                          ThemeConfigStore tipStore,
                          kotlinx.coroutines.CoroutineScope host,
                          ConfigStore2 eventBus)
    {
        this.preferences = preferences;
        this.votes = votes;
        this.tipStore = tipStore;
        this.host = host;
        this.eventBus = eventBus;
        // scope is the same object as host, not a separate scope.
        this.scope = host;

        // Both listeners are attached during construction, so callbacks can arrive once the
        // constructor returns.
        store.listeners.addListener(this);
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void refresh()
    {
        eventBus.register(NoticeKind.ANYCON_VOTING_RESULTS, this);
    }

    @Override
    public boolean isEnabledFor(NoticeKind kind)
    {
        // Only the voting-results kind is handled; any other kind throws IllegalArgumentException.
        if (kind != NoticeKind.ANYCON_VOTING_RESULTS)
            throw new IllegalArgumentException("Failed requirement.");

        // Assumes votes is a RouteStoreImpl; any other implementation throws ClassCastException.
        RouteStoreImpl routeStore = (RouteStoreImpl) votes;
        Boolean showResults = routeStore.config.getBoolean("anycon_voting_show_results");
        // A missing flag (null) counts as off.
        if (showResults == null || !showResults.booleanValue())
            return false;

        if (((Collection<?>) routeStore.getPages()).isEmpty())
            return false;

        // HIDE_ALWAYS defaults to true, so with neither key stored the result is false; the tip
        // shows only when HIDE_ALWAYS is stored as false and DISMISSED is not true.
        if (preferences.getBoolean("dralalio.launcher.key.ANYCON_VOTING_RESULTS_TIP_DISMISSED", false) ||
                preferences.getBoolean("dralalio.launcher.key.ANYCON_VOTING_RESULTS_TIP_HIDE_ALWAYS", true))
            return false;

        return true;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
    {
        // Only changes to the two keys read by isEnabledFor re-register with eventBus; all other
        // keys are ignored.
        if (ObjectUtils.isEqual(key, "dralalio.launcher.key.ANYCON_VOTING_RESULTS_TIP_DISMISSED") ||
                ObjectUtils.isEqual(key, "dralalio.launcher.key.ANYCON_VOTING_RESULTS_TIP_HIDE_ALWAYS"))
        {
            eventBus.register(NoticeKind.ANYCON_VOTING_RESULTS, this);
        }
    }

    @Override
    public SlotViewItem createTutorial(NoticeKind kind, TipRequest request)
    {
        // Same single-kind rule as isEnabledFor.
        if (kind != NoticeKind.ANYCON_VOTING_RESULTS)
            throw new IllegalArgumentException("Failed requirement.");

        // request.context must be a Context or the cast throws.
        String message = DialogMessageFactory.build(
                (Context) request.context,
                R.string.concatenation_dot,
                R.string.anycons_voting_title,
                R.string.voting_results_subtitle,
                null,
                null);

        ActionDispatcher2 action = new ActionDispatcher2(0, this);

        // request.feature must be a FeatureA, or the cast throws.
        return FeatureA.create(
                (FeatureA) request.feature,
                request,
                0,
                message,
                R.string.button_show,
                R.drawable.ic_ip_act_vote_sent,
                action,
                210);
    }
}
