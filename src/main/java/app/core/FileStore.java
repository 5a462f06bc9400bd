/*
 * Makes sure a private subdirectory of the app's files directory exists on construction, then
 * writes session ids into named files there.
 */
package app.core;

import android.content.Context;

import java.io.File;

/**
 * The private directory the crash reporter keeps its settings and report files in.
 */
public final class FileStore {
    public final File filesDir;

    public FileStore(Context context) {
        File dir = new File(context.getFilesDir(), "crashlytics");
        dir.mkdirs();
        this.filesDir = dir;
    }

    /** Writes the session's id to the named file (default "session"). */
    public void persist(SessionInfo info, String name) {
        // A null name falls back to "session"; an existing file is overwritten, and an IOException
        // is logged rather than thrown.
        try (java.io.FileWriter writer = new java.io.FileWriter(new File(filesDir, name != null ? name : "session"))) {
            writer.write(info.getSessionId());
        } catch (java.io.IOException e) {
            android.util.Log.w("FileStore", "Could not persist session", e);
        }
    }
}
