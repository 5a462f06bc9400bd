/*
 * Turns a tree of settings items into the rows of one page. createPageView inflates the page
 * layout and hands its list to addRows, which walks the items in order. A transient container adds
 * its own row and then, recursively, its children's rows into the same list, so nested groups
 * flatten into one scrolling column.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import dralalio.launcher.R;

import java.util.List;

/**
 * A built settings screen: an item of its parent list that holds its own items. A transient
 * container has no page of its own: its items are shown in the parent's page, under its row
 * when that is visible. Any other screen shows as one row in its parent, opened by its click
 * listener.
 */
public class PreferenceScreenResult extends PreferenceItem {
    public final List<PreferenceItem> items;
    public final boolean transientContainer;

    public PreferenceScreenResult(String key, List<PreferenceItem> items, boolean transientContainer) {
        super(key);
        this.items = items;
        this.transientContainer = transientContainer;
    }

    /**
     * Builds the page of this screen: a scrolling list of its items' rows.
     */
    public final View createPageView(Context context, SharedPreferences preferences) {
        // Stored on this item before any row is made, so the screen keeps the preferences its page
        // was built with.
        this.preferences = preferences;
        // Inflated without a parent and not attached; the caller places the returned page.
        View page = LayoutInflater.from(context).inflate(R.layout.preference_screen, null, false);
        addRows((LinearLayout) page.findViewById(R.id.preference_list), preferences);
        return page;
    }

    /**
     * Adds the rows of the items to list, with the items of transient containers in line.
     */
    public final void addRows(ViewGroup list, SharedPreferences preferences) {
        for (PreferenceItem item : this.items) {
            if (item instanceof PreferenceScreenResult && ((PreferenceScreenResult) item).transientContainer) {
                PreferenceScreenResult group = (PreferenceScreenResult) item;
                // Example: items [A, G(transient: [B, C]), D] give the rows A, G, B, C, D in that
                // order; a non-transient screen adds only its own row.
                list.addView(group.createView(list, preferences));
                group.addRows(list, preferences);
            } else {
                list.addView(item.createView(list, preferences));
            }
        }
    }
}
