/*
 * Pairs a Context with an InstallerHolder, both fixed at construction; the class has no behaviour
 * of its own.
 */
package app.core;

import android.content.Context;

// The app context and the update installer it asks.
public final class AppContextHolder {
    public final Context context;
    public final InstallerHolder installer;

    public AppContextHolder(Context context, InstallerHolder installer) {
        this.context = context;
        this.installer = installer;
    }
}
