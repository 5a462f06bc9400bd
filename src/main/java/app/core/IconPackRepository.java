/*
 * Keeps the context, broadcast, scope, receiver and database it is given, and opens the app's
 * default-named preferences itself. current reads the chosen id from there and wraps it as a
 * selected IconPackInfo2 without a package. describe narrows such an info to its id.
 */
package app.core;

import android.content.Context;
import dralalio.launcher.savesystem.Database;

/** Repository of installed icon packs, refreshed on package broadcasts. */
public final class IconPackRepository implements AppKeyCallbackImpl {
    public final Context context;
    public final Broadcast broadcast;
    public final Context2 scope;
    public final Receiver receiver;
    public final Database database;
    public final AppPreferences preferences;

    public IconPackRepository(Context context, Broadcast broadcast, Context2 scope, Receiver receiver, Database database) {
        this.context = context;
        this.broadcast = broadcast;
        this.scope = scope;
        this.receiver = receiver;
        this.database = database;
        // The package name plus _preferences is the file the platform's default preferences use,
        // so values written through the default preferences are seen here.
        this.preferences = new AppPreferences(context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE));
    }

    /** The selected pack, the system icons when none was chosen. */
    public IconPackInfo2 current() {
        String id = preferences.get("SelectedIconPack", "system");
        // The id fills name and label too, and with packageName null isValid is false for the
        // result.
        return new IconPackInfo2(id, id, id, null, 0L, true);
    }

    public static IconPackInfo describe(IconPackInfo2 pack) {
        return new IconPackInfo(pack.id);
    }
}
