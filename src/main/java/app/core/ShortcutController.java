/*
 * Holds the editor's request, app source and database as final references set once at
 * construction. It has no behavior of its own, so callers use the fields directly.
 */
package app.core;

import dralalio.launcher.savesystem.Database;

/**
 * Controls the shortcut being edited: the request it stands for, the source of installed apps and
 * the database its stored label is read from.
 */
public final class ShortcutController {
    public final AbstractIconItem request;
    public final ModelType24 apps;
    public final Database database;

    public ShortcutController(AbstractIconItem request, ModelType24 apps, Database database) {
        this.request = request;
        this.apps = apps;
        this.database = database;
    }
}
