/*
 * fetch hands load to runInterruptible on the IO dispatcher, so the caller suspends while the row
 * is read and decoded. load looks the row up by the item key's value and decodes the stored bytes
 * into a BitmapDrawable with the context's resources. It adds the user badge only when badged is
 * true and the key carries a user.
 */
package app.core;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import dralalio.launcher.savesystem.Database;

/** Loads a stored shortcut's icon from its row in table Shortcut, with the profile badge when asked. */
public final class StoredShortcutIcons implements Reporter {
    public final Context context;
    public final Database database;

    public StoredShortcutIcons(Context context, Database database) {
        this.context = context;
        this.database = database;
    }

    /** Read off the main thread; nothing is cached, so a refresh reads the row like any load. */
    @Override
    public Object fetch(DatabaseShortcutItem item, boolean badged, boolean refresh, kotlin.coroutines.Continuation continuation) {
        // runInterruptible lets cancelling the coroutine interrupt the blocking read.
        return kotlinx.coroutines.InterruptibleKt.runInterruptible(kotlinx.coroutines.Dispatchers.getIO(), () -> load(item, badged), continuation);
    }

    private Drawable load(DatabaseShortcutItem item, boolean badged) {
        // A blocking DAO lookup; it runs on the IO thread that fetch chose.
        ShortcutEntity row = database.dao().findById(item.itemKey.value);
        // A row without a stored icon gives none.
        if (row == null || row.icon == null) {
            return null;
        }
        // decodeByteArray returns null for bytes it cannot decode; the drawable then wraps a null
        // bitmap rather than failing here.
        Drawable icon = new BitmapDrawable(context.getResources(), BitmapFactory.decodeByteArray(row.icon, 0, row.icon.length));
        // With no user on the key, the plain icon is returned even when a badge was asked for.
        return badged && item.key.user != null ? context.getPackageManager().getUserBadgedIcon(icon, item.key.user) : icon;
    }
}
