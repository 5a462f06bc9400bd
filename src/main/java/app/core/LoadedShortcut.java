package app.core;

import android.content.pm.ShortcutInfo;

// A shortcut read from the system with the serial number of its user.
public final class LoadedShortcut {
    public final ShortcutInfo info;
    public final long userSerial;

    public LoadedShortcut(ShortcutInfo info, long userSerial) {
        this.info = info;
        this.userSerial = userSerial;
    }
}
