package app.core;

/** A launcher shortcut as the shortcut sync compares it: who owns it, its name, id and rank. */
public interface ShortcutData {
    String getPackageName();
    long getTimestamp();
    String getName();
    String getChannelId();
    CharSequence getSummary();
    long getId();
    int getRank();

    /** When the system last changed the shortcut. */
    long getLastChangedTimestamp();

    /** The activity the shortcut belongs to. */
    android.content.ComponentName getComponent();
}
