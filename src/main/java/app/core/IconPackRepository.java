package app.core;

import android.content.Context;
import dralalio.launcher.savesystem.Database;

/** Repository of installed icon packs, refreshed on package broadcasts. */
public final class IconPackRepository {
    public final Context context;
    public final Broadcast broadcast;
    public final Context2 scope;
    public final Receiver receiver;
    public final Database database;

    public IconPackRepository(Context context, Broadcast broadcast, Context2 scope, Receiver receiver, Database database) {
        this.context = context;
        this.broadcast = broadcast;
        this.scope = scope;
        this.receiver = receiver;
        this.database = database;
    }
}
