/*
 * On invoke, calls ToggleAction.apply on the settings host with 1 and true, then opens the
 * system's usage access settings screen, and finishes without suspending.
 */
package app.core;

import android.content.Intent;
import android.provider.Settings;

// Joins the wellbeing initiative and opens the usage access settings it needs.
public final class CountMeInListener implements SuspendFunction {
    public final SettingsHost host;
    public final kotlin.coroutines.Continuation completion;

    public CountMeInListener(SettingsHost host, kotlin.coroutines.Continuation completion) {
        this.host = host;
        this.completion = completion;
    }

    @Override
    public Object invoke(Object owner, Object view, Object continuation) {
        ToggleAction.apply(host, 1, true);
        // Starting an activity from a context that is not an activity requires
        // FLAG_ACTIVITY_NEW_TASK, so the flag is added whatever host.context is.
        host.context.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return UnitResult.INSTANCE;
    }
}
