package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Map;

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

    // State of a label/icon refresh run over the stored apps, shortcuts and entries; set by whoever starts the run.
    public Stores repositoryHolder;
    public ModelType24 launcherApps;
    public LoaderDependencies registry;
    public long serial;
    public ShortcutFlag mode;
    public ErrorPolicy userMapper;
    public Map packageInfos;
    public Defaults labelSource;
    public Signal refreshSignal;
    public Object itemSource;

    /** The stored apps and shortcuts. */
    public interface Stores {
        Repository repository();

        ShortcutRows shortcutRepository();
    }

    public interface ShortcutRows {
        ArrayList getItems();
    }

    /** Tells observers that stored rows changed. */
    public interface Signal {
        void notifyChange();
    }
}
