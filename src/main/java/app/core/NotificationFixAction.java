/*
 * Callback invoked with a sheet, which it ignores; it sends the user to a system settings screen
 * and returns Unit.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** Opens the system screen that fixes blocked notifications: 0 battery optimisation, 1 the app's details (autostart). */
public final class NotificationFixAction implements kotlin.jvm.functions.Function1<Object, Object> {
    public final AppRepository repository;
    public final Context context;
    public final int caseId;

    public NotificationFixAction(AppRepository repository, Context context, int caseId) {
        this.repository = repository;
        this.context = context;
        this.caseId = caseId;
    }

    @Override
    public Object invoke(Object sheet) {
        // Any caseId other than 0 opens the details page of this app's own package, taken from the
        // context.
        Intent intent = caseId == 0 ? new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
                : new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK lets the screen start from a non-Activity context, which would otherwise throw.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return kotlin.Unit.INSTANCE;
    }
}
