/*
 * Wraps an installed package that has no stored row as an icon item. Its key is the package and
 * user, its id is the app's uid with type 0, and its label is loaded once, when the item is built.
 * The icon is loaded from the ApplicationInfo on each request, and starting the item opens the
 * app's system details screen.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.UserHandle;
import android.provider.Settings;
import android.view.View;

/** An installed app without a stored item, built from its ApplicationInfo. */
public final class AppIconRequest extends AbstractIconItem {
    public final ApplicationInfo applicationInfo;
    public final PackageManager packageManager;
    public final ErrorReporter notifier;

    public AppIconRequest(ApplicationInfo applicationInfo, PackageManager packageManager, UserHandle user, RetryPolicy retryPolicy, ErrorReporter notifier) {
        super(new ProfileQuery(applicationInfo.packageName, user), new PackedId(applicationInfo.uid, 0),
                String.valueOf(applicationInfo.loadLabel(packageManager)), () -> applicationInfo.packageName,
                SectionKey.NONE, null, retryPolicy);
        this.applicationInfo = applicationInfo;
        this.packageManager = packageManager;
        this.notifier = notifier;
    }

    @Override
    public final Object fetchIcon(Context context, boolean badged, kotlin.coroutines.Continuation continuation) {
        android.graphics.drawable.Drawable icon = applicationInfo.loadIcon(packageManager);
        // The badge is added only when asked for and when a user is known; the call returns at
        // once without suspending.
        return badged && key.user != null ? packageManager.getUserBadgedIcon(icon, key.user) : icon;
    }

    @Override
    public void startItem(LaunchTarget target, View view, ActionView actionView, Bundle bundle) {
        // An app without a launcher activity opens its details screen.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", applicationInfo.packageName, null));
        // FLAG_ACTIVITY_NEW_TASK lets the screen start from a context that is not an activity.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), bundle);
    }
}
