/*
 * Lets shared page code reach a page's context and item list view, and attach a session object to
 * an item through the nested binder.
 */
package app.core;

import android.content.Context;

/** What an options page draws with: its context, list view and the binder of list sessions. */
public interface IconCustomizer {
    Context getContext();

    ItemListView getListView();

    SessionBinder getSessionBinder();

    interface SessionBinder {
        void bindSession(AbstractIconItem item, Object session);
    }
}
