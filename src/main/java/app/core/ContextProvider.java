/*
 * Probes two packages once, in the constructor: each Access records whether the package manager
 * knows the package, so the answer goes stale if either app is installed or removed later.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;

/** Where the home screen's variables go: the Kustom widget and wallpaper apps, when installed. */
public final class ContextProvider {
    public final Context context;
    public final Access calendarAccess;
    public final Access eventAccess;

    public ContextProvider(Context context) {
        this.context = context;
        this.calendarAccess = new Access(context, "org.kustom.widget");
        this.eventAccess = new Access(context, "org.kustom.wallpaper");
    }

    /** Whether one receiving app is installed. */
    public static final class Access {
        public final boolean granted;

        Access(Context context, String packageName) {
            boolean installed;
            try {
                // Flags 0 ask for basic info only; a missing package throws NameNotFoundException,
                // which is read as not installed.
                context.getPackageManager().getPackageInfo(packageName, 0);
                installed = true;
            } catch (PackageManager.NameNotFoundException e) {
                installed = false;
            }
            this.granted = installed;
        }
    }
}
