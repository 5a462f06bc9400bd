package app.core;

import android.net.Uri;

/** Takes a link the user entered. */
public interface LinkTarget {
    void submit(Uri uri, String text);
}
