/*
 * Handles a preference action by kind. Kind 0 shares a plain-text message built from the launcher
 * name and a formatted footer through a chooser. Any other kind opens a URL read from a string
 * resource. Both paths log an analytics event and return false.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import java.util.Objects;

import dralalio.launcher.R;

import np.NPFog;

public final class SharePreferenceListener implements ActionListener {
    public final ActionHost owner;
    /**
     * Selects the branch in onAction: only 0 is handled specially, and every other value takes the
     * default path.
     */
    public final int kind;

    public SharePreferenceListener(ActionHost owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onAction(ItemEvent params) {
        switch (this.kind) {
            case 0: {
                // Throws a NullPointerException if the owner has no settings binder, before any
                // intent is built.
                Objects.requireNonNull(this.owner.settingsBinder);
                Context context = this.owner.context;
                final String niagaraLauncher = context.getString(R.string.launcher_name);
                final String shareFooter = DialogMessageFactory.format(context,
                        R.string.concatenation_dot,
                        0,
                        R.string.play_store_link,
                        niagaraLauncher,
                        null,
                        18
                );
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(android.content.Intent.EXTRA_TITLE, niagaraLauncher);
                intent.putExtra(android.content.Intent.EXTRA_TEXT, shareFooter);
                // Wrapping the intent in a chooser titled with the launcher name makes the user
                // pick the target app.
                IntentLauncher.launch(Intent.createChooser(intent, niagaraLauncher),context,null);
                AnalyticsEvents.logEvent(this.owner.analytics, "pref_share");
                return false;
            }
            default: {
                Context context = this.owner.context;
                ToastUtils.openUrl(context, context.getString(NPFog.d(2141457580)));
                AnalyticsEvents.logEvent(this.owner.analytics, "pref_medium");
                return false;
            }
        }
    }
}
