/*
 * Abstract holder of the state used to reorder a chosen app list: the items being edited, an
 * optional backup of their earlier order, the sort scope and mode, and the collaborators a
 * subclass uses. Each subclass decides how notifyChanged refreshes the views after the items
 * change.
 */
package app.core;

import android.content.Context;

import java.util.ArrayList;

/** Edits the order of a selected app list; notifyChanged tells its views. */
public abstract class AppListController {
    /** Supplies the item to add to the folder. */
    public interface ItemSource {
        Object loadItem();
    }

    public final Context context;
    /**
     * Subclasses edit this list in place; the reference itself is final, so every view sees one
     * list object for the controller's life.
     */
    public final ArrayList items;
    /** Order before the last sort, so it can be reverted; null when there is none. */
    public ArrayList itemsBackup;
    public final SortScope stage;
    public final int mode;
    public final Object dataSource;
    public final PopupFactory errorHandler;
    public final ItemSource drawerState;
    public final ArrayList folder;

    public AppListController(Context context, ArrayList items, SortScope stage, int mode, Object dataSource, PopupFactory errorHandler, ItemSource drawerState, ArrayList folder) {
        this.context = context;
        this.items = items;
        this.stage = stage;
        this.mode = mode;
        this.dataSource = dataSource;
        this.errorHandler = errorHandler;
        this.drawerState = drawerState;
        this.folder = folder;
    }

    public abstract void notifyChanged();
}
