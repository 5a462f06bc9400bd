package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Looks up the shortcuts an app's activity publishes, given the app's last update time.
 */
public interface ShortcutAdapter {
    /** Pinned shortcuts of the activity. */
    List<ShortcutEntity> queryPinnedActivities(long lastUpdated, String packageName, String className);

    /** Dynamic and manifest shortcuts of the activity. */
    ArrayList<ShortcutEntity> queryActivities(long lastUpdated, String packageName, String className);
}
