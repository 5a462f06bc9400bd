/*
 * Holds the context and preferences an indexer works with; both are fixed at construction and
 * exposed as public fields.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/** Search index of the launcher's items, stored with the shared preferences. */
public final class SearchIndex implements Indexer {
    public final Context context;
    public final SharedPreferences preferences;

    public SearchIndex(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }
}
