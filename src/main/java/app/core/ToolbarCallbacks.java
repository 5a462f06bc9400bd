/*
 * Callback interface given the query string of the toolbar's edit text on every change.
 */
package app.core;

/**
 * A screen whose toolbar has an edit text: it is told each change of the typed query.
 */
public interface ToolbarCallbacks {
    void onQueryChanged(String query);
}
