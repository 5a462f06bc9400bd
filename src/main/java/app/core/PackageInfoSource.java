/*
 * Holds the package manager that loaders query.
 */
package app.core;

import android.content.pm.PackageManager;

/**
 * Source of package and permission information: the package manager the loaders query.
 */
public final class PackageInfoSource {
    public final PackageManager packageManager;

    public PackageInfoSource(PackageManager packageManager) {
        this.packageManager = packageManager;
    }
}
