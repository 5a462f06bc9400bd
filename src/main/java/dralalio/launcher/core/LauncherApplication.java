package dralalio.launcher.core;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import app.core.LauncherCompanion;

/**
 * The launcher's Application: created by the system before any screen, it starts the services
 * that every screen shares.
 */
public class LauncherApplication extends Application {

    public static final LauncherCompanion Companion = new LauncherCompanion();

    /** True in a debuggable build: the diagnostics screens show their output only then. */
    public static boolean isDebug;

    @Override
    public void onCreate() {
        super.onCreate();
        isDebug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
