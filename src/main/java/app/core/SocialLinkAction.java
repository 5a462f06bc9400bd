package app.core;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import np.NPFog;

public final class SocialLinkAction implements BinaryCallback {
    public final int index;
    public final BottomSheet resourceHolder;
    public final SettingsHost settings;

    public SocialLinkAction(SettingsHost settingsHost, BottomSheet bottomSheet, int i) {
        this.index = i;
        this.settings = settingsHost;
        this.resourceHolder = bottomSheet;
    }

    @Override
    public final Object call(Object obj, Object obj2) {
        BottomSheet bottomSheet = this.resourceHolder;
        UnitResult unitResult = UnitResult.INSTANCE;
        SettingsHost settingsHost = this.settings;
        int i = this.index;
        ActivityHolder sheet = (ActivityHost) obj;
        UnitResult unitResult2 = unitResult;
        View view = (View) obj2;
        // Index 0 opens the Telegram link; every other index, not just 1, falls through to the
        // Discord link.
        switch (i) {
            case 0:
                // Telegram link
                AnalyticsEvents.logPreferenceClick(settingsHost.analytics, "pref_telegram");
                String string = bottomSheet.context.getString(NPFog.d(2141456968), unitResult2);
                // Passing the string to Uri.parse means a malformed link still yields an intent
                // rather than throwing here.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(string));
                // No extra launch data is passed; the host's fragment manager is handed to the
                // launcher.
                IntentLauncher.launch(intent, sheet.fragmentManager, null);
                return unitResult;
            default:
                // Discord link
                AnalyticsEvents.logPreferenceClick(settingsHost.analytics, "pref_discord");
                String string2 = bottomSheet.context.getString(NPFog.d(2141457880), unitResult2);
                Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(string2));
                IntentLauncher.launch(intent2, sheet.fragmentManager, null);
                return unitResult;
        }
    }
}
