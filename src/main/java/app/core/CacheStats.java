/*
 * Gives the keys under which a package's categories, folder and components are stored.
 */
package app.core;

import android.content.ComponentName;

// Key side of an icon source: category, folder and component keys of its package.
public interface CacheStats {
    String toCategoryKey(String packageName);

    String getFolderKey();

    String getComponentKey(ComponentName component);

    String getPackageName();
}
