/*
 * Holds the presenter and context the action needs; both are fixed at construction.
 */
package app.core;

import android.content.Context;

/** Searches the store for the toolbar's current query. */
public final class SearchLinkAction {
    public final Object presenter;
    public final Context activity;

    public SearchLinkAction(Object presenter, Context activity) {
        this.presenter = presenter;
        this.activity = activity;
    }
}
