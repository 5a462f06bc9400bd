/*
 * Immutable bundle of what an image load needs. FileSystemView lets local file metadata be read
 * through an injected view.
 */
package app.core;

import android.content.Context;

/**
 * Options an image is loaded with: the context, the target size, the file system to read local
 * files from and the extras.
 */
public final class RequestOptions {
    /** Reads metadata of local files. */
    public interface FileSystemView {
        FileMetadata metadata(FilePath path);
    }

    public final Context context;
    public final ImageSize size;
    public final FileSystemView fileSystem;
    public final Extras extras;

    public RequestOptions(Context context, ImageSize size, FileSystemView fileSystem, Extras extras) {
        this.context = context;
        this.size = size;
        this.fileSystem = fileSystem;
        this.extras = extras;
    }
}
