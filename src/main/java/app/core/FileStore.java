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
}
