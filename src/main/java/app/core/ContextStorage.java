/*
 * Maps file names to paths under the app's private files directory.
 */
package app.core;

import android.content.Context;

import java.io.File;

/** Storage in the app's private files directory. */
public final class ContextStorage implements Storage, Storage3 {
    public final Context context;

    public ContextStorage(Context context) {
        this.context = context;
    }

    /**
     * Only builds the path: no file is created or read, so the file may not exist yet.
     */
    public File file(String name) {
        return new File(context.getFilesDir(), name);
    }
}
