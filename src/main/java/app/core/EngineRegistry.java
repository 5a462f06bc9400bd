/*
 * Looks engine records up by id in a fixed array of three entries.
 */
package app.core;

import dralalio.launcher.R;

// The web-suggestion engines by id: -1 off, 0 Google, 1 DuckDuckGo.
public final class EngineRegistry {
    private final EngineItem[] items = {
            new EngineItem(-1, R.string.state_disabled, 0, 0),
            new EngineItem(0, R.string.pref_google, R.drawable.ic_ip_app_com_google_android_googlequicksearchbox, 0),
            new EngineItem(1, R.string.pref_duckduckgo, R.drawable.ic_ip_app_com_duckduckgo_mobile_android, 0)};

    /**
     * A linear scan by id, so array order does not matter. An id with no entry, such as 2, returns
     * null, and callers must handle that.
     */
    public EngineItem get(int id) {
        for (EngineItem item : items) {
            if (item.id == id) return item;
        }
        return null;
    }
}
