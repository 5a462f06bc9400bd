/*
 * Runs one of five click actions, chosen by delegateType, with host and payload cast to types that
 * depend on that value. Case 0 copies text to the clipboard and shows a toast. Case 1 puts a
 * suggestion into the search toolbar. Case 2 launches a shortcut intent. Case 3 reports a
 * connection error and reloads results. Any other value opens a URL in a VIEW intent and records
 * an analytics event. Every branch returns UnitResult.INSTANCE.
 */
package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import dralalio.launcher.R;
import dralalio.launcher.util.exception.ServerConnectionException;
import kotlin.jvm.internal.Intrinsics;

public final class ClickActionHandler implements HelpItemExtras {
    /**
     * Values 0 to 3 pick their own branch; any other value, negative ones included, falls through
     * to the default URL-opening branch.
     */
    public final int delegateType;
    public final Object host;
    public final Object payload;

    /**
     * The first argument is stored as host whatever its declared name, and its real type must
     * match what the chosen branch casts it to.
     */
    public ClickActionHandler(Object sharedPreferenceChangeListener, Object obj, int i) {
        this.delegateType = i;
        this.host = sharedPreferenceChangeListener;
        this.payload = obj;
    }

    @Override
    public final Object invoke(Object actionArg, Object viewArg, Object actionViewArg, Object bundleArg) {
        LauncherAction launcherAction = (LauncherAction) actionArg;
        View view = (View) viewArg;
        ActionView actionView = (ActionView) actionViewArg;
        Bundle bundle = (Bundle) bundleArg;
        switch (this.delegateType) {
            case 0:
                // Case 0: host is the debug dialog host and payload the text to copy, used as both clip
                // label and content.
                AutocorrectSettings debugDialog = (AutocorrectSettings) this.host;
                Context context = debugDialog.context;
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService("clipboard");
                String outPath = (String) this.payload;
                clipboardManager.setPrimaryClip(ClipData.newPlainText(outPath, outPath));
                Toast.makeText(context, R.string.dialog_debug_copied_text_confirmation, 0).show();
                return UnitResult.INSTANCE;
            case 1:
                final QuerySuggestion suggestion = (QuerySuggestion) this.host;
                // The trailing space is part of the compared value, so suggestion "cats" becomes
                // "cats ", and a toolbar already holding "cats " is left untouched, with no
                // re-query and no keyboard.
                final String value = suggestion.query + " ";
                final SearchToolbarHolder toolbarHolder = (SearchToolbarHolder) this.payload;
                if (!Intrinsics.areEqual(toolbarHolder.presenter.query, value)) {
                    final SearchToolbarPresenter presenter = toolbarHolder.presenter;
                    presenter.focusPending = true;
                    presenter.query = value;
                    presenter.applyQuery();
                    ((ActivityLauncher) presenter.toolbar).resultSlots.showKeyboard(ToolbarAction.SHOW_KEYBOARD_FOR_TOOLBAR_EDIT_TEXT);
                }
                return UnitResult.INSTANCE;
            case 2:
                // Passes the shortcut's key together with the payload intent; the trailing null
                // and 12 are forwarded to launchIntent unchanged.
                IntentLauncher.launchIntent(IntentLauncher.launcherKey, ((ShortcutItem) this.host).shortcutKey, (Intent) this.payload, null, 12);
                return UnitResult.INSTANCE;
            case 3:
                // Case 3: reports the connection error, then reloads the search results, which
                // fetches the suggestions again.
                final SuggestionsPreferenceController controller = (SuggestionsPreferenceController) this.host;
                final ServerConnectionException innerError = (ServerConnectionException) this.payload;
                ((ErrorReporterImpl) controller.getNotifier()).report(innerError, null);
                controller.getCache().reloadResults();
                return UnitResult.INSTANCE;
            default:
                SuggestionsPreferenceController searchController = (SuggestionsPreferenceController) this.host;
                Context context2 = searchController.getContext();
                String url = (String) this.payload;
                // The payload is the URL string, parsed into an ACTION_VIEW intent; the clicked
                // view goes along to launch.
                IntentLauncher.launch(new Intent("android.intent.action.VIEW", Uri.parse(url)), context2, view);
                // The event is recorded after the launch call returns.
                AnalyticsEvents.track(searchController.dispatcher, "open_web_search_suggestion");
                return UnitResult.INSTANCE;
        }
    }
}
