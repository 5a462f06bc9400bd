/*
 * One call returns the whole set at once, with no order promised by Collection.
 */
package app.core;

import android.content.pm.LauncherActivityInfo;

import java.util.Collection;

// Lists the launchable activities of all profiles.
public interface LauncherAppService {
    Collection<LauncherActivityInfo> getAllActivities();
}
