/*
 * Wraps a map of extra values. A value that is absent, or stored as null, falls back to its key's
 * default, and the two static helpers read a request's or an options object's extras the same way.
 * EMPTY holds nothing, so every lookup on it gives the default; for example, ALLOW_HARDWARE gives
 * TRUE.
 */
package app.core;

import java.util.Collections;
import java.util.Map;

/**
 * Optional values attached to an image request or its options, keyed by {@link ExtraKeys.Key}.
 */
public final class Extras {
    public static final Extras EMPTY = new Extras(Collections.emptyMap());

    public final Map<ExtraKeys.Key, Object> values;

    public Extras(Map<ExtraKeys.Key, Object> values) {
        this.values = values;
    }

    /** The value set for the key, or the key's default. */
    public Object getOrDefault(ExtraKeys.Key key) {
        Object value = this.values.get(key);
        return value != null ? value : key.defaultValue;
    }

    public static Object getRequestExtra(ImageRequest request, ExtraKeys.Key key) {
        return request.extras.getOrDefault(key);
    }

    public static Object getOptionsExtra(RequestOptions options, ExtraKeys.Key key) {
        return options.extras.getOrDefault(key);
    }
}
