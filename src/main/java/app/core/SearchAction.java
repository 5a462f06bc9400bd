/*
 * Applies one toggle or choice from the search settings sheet to the preferences or to the contact
 * search setting. The id, fixed per instance, chooses which.
 */
package app.core;

import java.util.List;

// Search settings actions: 0 saves the chosen engine; 1-4 are the switches of the search sheet.
public final class SearchAction implements SuspendFunction {
    private static final String ENGINE = "dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE";
    private final SearchDataSource source;
    private final int id;

    public SearchAction(SearchDataSource source, int id) {
        this.source = source;
        this.id = id;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object value) {
        if (id == 0) {
            // A non-list, an empty list or a non-Integer first element stores nothing; for a list
            // holding 2, engine 2 is saved.
            Object selected = value instanceof List && !((List) value).isEmpty() ? ((List) value).get(0) : null;
            if (selected instanceof Integer) source.preferences.edit().putInt(ENGINE, (Integer) selected).apply();
            return kotlin.Unit.INSTANCE;
        }
        // Null or any non-Boolean value counts as unchecked.
        boolean checked = Boolean.TRUE.equals(value);
        switch (id) {
            case 1:
                // Turning suggestions on picks engine 0, and turning them off stores -1, under the
                // same key that id 0 writes.
                source.preferences.edit().putInt(ENGINE, checked ? 0 : -1).apply();
                break;
            case 2:
                source.sesame.setEnabled(checked);
                break;
            case 3:
                source.preferences.edit().putBoolean("dralalio.launcher.key.ENABLE_EMPTY_SEARCH_SUGGESTIONS", checked).apply();
                break;
            // Ids 4 and above, and any negative id, land here.
            default:
                source.preferences.edit().putBoolean("dralalio.launcher.key.HOME_SEARCH", checked).apply();
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
