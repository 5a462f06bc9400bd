/*
 * Handles a tap on a preference item in one of two ways chosen by kind. Kind 0 asks the screen's
 * handler, cast to DefaultLauncherManager, to launch store details for the event target, and shows
 * an error toast if that returns false. Any other kind opens a VIEW intent for a URI read from a
 * string resource. Both branches log an analytics event and return false.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;

import dralalio.launcher.R;

import np.NPFog;

public final class ExternalLinkAction implements ActionListener {
    public final int kind;
    public final ActionHost screen;

    public ExternalLinkAction(ActionHost screen, int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final boolean onAction(ItemEvent itemEvent) {
        switch (this.kind) {
            case 0:
                ActionHost communityPrefScreen = this.screen;
                if (!((DefaultLauncherManager) communityPrefScreen.handler).launchPlayStoreDetails(itemEvent.target)) {
                    StringUtils.showToast(communityPrefScreen.context, R.string.error_app_not_available, communityPrefScreen.context, 0);
                }
                AnalyticsEvents.logEvent(communityPrefScreen.analytics, "pref_rate");
                return false;
            default:
                SettingsSectionBase settingsSectionBase = this.screen;
                IntentLauncher.launch(new Intent("android.intent.action.VIEW", Uri.parse(settingsSectionBase.context.getString(NPFog.d(2141456968)))), settingsSectionBase.context, itemEvent.target);
                AnalyticsEvents.logEvent(settingsSectionBase.analytics, "pref_telegram");
                return false;
        }
    }
}
