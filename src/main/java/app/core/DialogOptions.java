/*
 * Handles a dialog button press according to kind. Only kind 3 does anything: it opens the system
 * location settings from the context of the pressed view. Every kind returns the Unit result.
 */
package app.core;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

// Dialog button actions chosen by kind; kind 3 opens the system location settings.
public final class DialogOptions implements SuspendFunction {
    public final int arity;
    public final int kind;

    public DialogOptions(int arity, int kind, kotlin.coroutines.Continuation completion) {
        this.arity = arity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object continuation) {
        // Kinds other than 3 fall through and only return the Unit result. FLAG_ACTIVITY_NEW_TASK
        // is added because the view's context need not be an activity, and starting an activity
        // from a non-activity context requires that flag.
        if (kind == 3) {
            ((View) view).getContext().startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        return UnitResult.INSTANCE;
    }
}
