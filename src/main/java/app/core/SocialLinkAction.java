/*
 * Handles taps on a bottom sheet's social links. Given the sheet and the tapped view, it logs a
 * preference click against the help sections' owner, builds a VIEW intent from a string resource,
 * and launches it. The index fixed at construction picks which link is opened.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import np.NPFog;

public final class SocialLinkAction implements BinaryCallback {
    public final int index;
    public final BottomSheet resourceHolder;
    public final HelpSections settings;

    public SocialLinkAction(HelpSections settingsHost, BottomSheet bottomSheet, int i) {
        this.index = i;
        this.settings = settingsHost;
        this.resourceHolder = bottomSheet;
    }

    @Override
    public final Object call(Object obj, Object obj2) {
        BottomSheet bottomSheet = this.resourceHolder;
        UnitResult unitResult = UnitResult.INSTANCE;
        HelpSections settingsHost = this.settings;
        int i = this.index;
        SheetDialog sheet = (SheetDialog) obj;
        UnitResult unitResult2 = unitResult;
        View view = (View) obj2;
        // Index 0 opens the Telegram link, and any other index, not only 1, falls to the Discord
        // branch.
        switch (i) {
            case 0:
                // Telegram link
                AnalyticsEvents.logPreferenceClick(settingsHost.owner, "pref_telegram");
                // The link comes from a string resource formatted with the unit value as its
                // argument, then parsed into the URI for the VIEW intent.
                String string = bottomSheet.context.getString(NPFog.d(2141456968), unitResult2);
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(string));
                // The tapped row is handed to the launcher as the source view.
                IntentLauncher.launch(intent, sheet.context, view);
                // Returns the unit value whether or not anything handled the intent.
                return unitResult;
            default:
                // Discord link
                AnalyticsEvents.logPreferenceClick(settingsHost.owner, "pref_discord");
                // Uses the same steps as the Telegram case, but with a different analytics key and
                // string resource.
                String string2 = bottomSheet.context.getString(NPFog.d(2141457880), unitResult2);
                Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(string2));
                IntentLauncher.launch(intent2, sheet.context, view);
                return unitResult;
        }
    }
}
