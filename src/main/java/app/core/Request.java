/*
 * Identifies a load by its URI; toString gives Request[uri] and prints null for a missing URI.
 */
package app.core;

import android.net.Uri;

/**
 * Describes one load request: the location of the data to read.
 */
public final class Request {
    public final Uri uri;

    public Request(Uri uri) {
        this.uri = uri;
    }

    @Override
    public String toString() {
        return "Request[" + uri + "]";
    }
}
