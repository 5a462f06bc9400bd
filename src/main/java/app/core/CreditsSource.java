/*
 * Per-build state for the credits list. addSection appends a title item and one CreditsEntry per
 * name, taking slots from itemIndex and sharing iconMap and component across every row.
 */
package app.core;

import android.content.Context;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** What the credits list is built from: the stored name lists, the avatar palette and icons, and the running row index. */
public final class CreditsSource {
    public final Context context;
    public final AppStore store;
    /** Gives the top inset the list starts below. */
    public final Object dragEvent;
    public final Object style;
    public final Map iconMap = new HashMap();
    public AppComponent component;
    /**
     * Keeps counting across sections: on a fresh source, two names in one section and three in the
     * next get slots 0 to 4.
     */
    public int itemIndex;

    public CreditsSource(Context context, AppStore store, Object dragEvent, Object style) {
        this.context = context;
        this.store = store;
        this.dragEvent = dragEvent;
        this.style = style;
    }

    /** Adds the role title and one row per "name;emoji" entry; an empty section is left out. */
    public static void addSection(CreditsSource source, List list, int titleRes, Collection<String> names) {
        if (names.isEmpty()) {
            return;
        }
        list.add(new TextItem(source.context, titleRes, 0, null, null, 60));
        for (String name : names) {
            // component is read as each row is made, so rows get whatever it holds at that moment,
            // null included.
            list.add(CreditsEntry.create(source.iconMap, name, source.component, source.itemIndex++, null, null, source.style, 16));
        }
    }
}
