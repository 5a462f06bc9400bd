/*
 * Static helpers on the path and scheme of an ImageUri.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers on {@link ImageUri}.
 */
public final class UriUtils {
    private UriUtils() {
    }

    /** The non-empty segments of the URI's path, in order. */
    public static List<String> pathSegments(ImageUri uri) {
        List<String> segments = new ArrayList<>();
        // A null path gives an empty list.
        if (uri.path != null) {
            // Splitting "/a//b/" yields empty pieces at the start and between the two slashes;
            // filtering them out leaves [a, b].
            for (String segment : uri.path.split("/")) {
                if (!segment.isEmpty()) {
                    segments.add(segment);
                }
            }
        }
        return segments;
    }

    /** The file path of a local URI (no scheme or "file"), or null for any other URI. */
    public static String filePath(ImageUri uri) {
        // A missing scheme counts as local, and the returned path may itself be null.
        if (uri.scheme != null && !uri.scheme.equals("file")) {
            return null;
        }
        return uri.path;
    }
}
