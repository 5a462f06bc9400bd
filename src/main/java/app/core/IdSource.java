/*
 * Holds one process-wide AtomicLong counter. idCounter refers to the same object as nextId, so
 * both names share one sequence.
 */
package app.core;

import android.net.Uri;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class IdSource {
    public static final AtomicLong nextId = new AtomicLong();
    public static final AtomicLong idCounter = nextId;

    public IdSource(Request request) {
        Uri uri = request.uri;
        Map map = Collections.EMPTY_MAP;
    }

    public IdSource() {}
}
