/*
 * Value object for one data request. The constructor stores its arguments as given, except the
 * headers, which it copies so that later changes to the caller's map do not show here.
 */
package app.core;

import android.net.Uri;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Immutable description of a data request: the uri, offsets and length, request method flags,
 * body and headers, cache key and request flags, as built by DataSpecBuilder.
 */
public final class DataSpec {
    public final Uri uri;
    public final long position;
    public final int flags;
    public final byte[] body;
    /** Unmodifiable copy of the request headers; empty when none were given. */
    public final Map requestHeaders;
    public final long length;
    public final long key;
    public final String cacheKey;
    public final int dataSpecFlags;

    public DataSpec(Uri uri, long position, int flags, byte[] body, Map requestHeaders, long length, long key,
            String cacheKey, int dataSpecFlags) {
        this.uri = uri;
        this.position = position;
        this.flags = flags;
        this.body = body;
        // A null map becomes the shared empty map; any other map is copied into a HashMap and
        // wrapped unmodifiable, so readers can get entries but never put them.
        this.requestHeaders = requestHeaders == null
                ? Collections.emptyMap()
                : Collections.unmodifiableMap(new HashMap(requestHeaders));
        this.length = length;
        this.key = key;
        this.cacheKey = cacheKey;
        this.dataSpecFlags = dataSpecFlags;
    }

    @Override
    public String toString() {
        // Prints only the uri, position, length, cache key and data spec flags; the body, headers,
        // flags and key are left out.
        return "DataSpec[" + uri + ", " + position + ", " + length + ", " + cacheKey + ", " + dataSpecFlags + "]";
    }
}
