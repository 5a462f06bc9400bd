/*
 * Wraps a parsed Uri; of builds one from a string using Uri.parse.
 */
package app.core;

import android.net.Uri;

/**
 * A video shown in a sheet or dialog, given by the address of its stream manifest.
 */
public final class VideoSource {
    public final Uri uri;

    public VideoSource(Uri uri) {
        this.uri = uri;
    }

    public static VideoSource of(String url) {
        // Uri.parse does not validate its input, so a malformed string still produces a Uri.
        return new VideoSource(Uri.parse(url));
    }
}
