/*
 * Handles a click on one of two community preference entries, chosen by type. Type 0 reads a link
 * from a string resource, launches it as a VIEW intent through IntentLauncher with the event's
 * target, and logs an analytics event. Every other type opens a fixed help-page address through
 * ToastUtils and logs a different event.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import np.NPFog;

public final class DiscordClickListener implements ActionListener {
    public final int type;
    public final ActionHost owner;

    /**
     * The type chosen here stays fixed for the listener's whole life.
     */
    public DiscordClickListener(ActionHost communityPrefScreen, int i) {
        this.type = i;
        this.owner = communityPrefScreen;
    }

    @Override
    public final boolean onAction(ItemEvent event) {

        switch (type) {

            case 0:

                ActionHost communityPrefScreen = owner;

                Context context = communityPrefScreen.context;

                String str = context.getString(NPFog.d(2141457880));

                IntentLauncher.startIntent(new Intent("android.intent.action.VIEW", Uri.parse(str)), context, event.target);

                AnalyticsEvents.logEvent(communityPrefScreen.analytics, "pref_discord");

                break;
            default:

                communityPrefScreen = owner;

                ToastUtils.openUrl(communityPrefScreen.context, "https://help.vendor.example/article/83-press-kit");

                AnalyticsEvents.logEvent(communityPrefScreen.analytics, "pref_press_kit");
        }

        return false;
    }
}
