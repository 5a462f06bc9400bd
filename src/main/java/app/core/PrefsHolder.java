package app.core;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsHolder {
    public final SharedPreferences preferences;
    public final Context context;

    /**
     * Both references are stored as given, and nothing is read here.
     */
    public PrefsHolder(Context context, SharedPreferences preferences) {
        this.preferences = preferences;
        this.context = context;
    }
}
