/*
 * A closed set of shared key constants. Key does not override equals, so map lookups match only
 * these exact instances. The private constructor stops the holder from being created.
 */
package app.core;

import java.util.Collections;

/**
 * Keys of the optional image request extras, each with its default value.
 */
public final class ExtraKeys {
    /** One extra: the value used when a request or its options do not set it. */
    public static final class Key {
        /**
         * Extras.getOrDefault returns this value when nothing is stored for the key, or when null
         * is stored.
         */
        public final Object defaultValue;

        public Key(Object defaultValue) {
            this.defaultValue = defaultValue;
        }
    }

    /** Largest size a decoded bitmap may have. */
    public static final Key MAX_BITMAP_SIZE = new Key(new ImageSize(new PixelDimension(4096), new PixelDimension(4096)));
    /** Whether a local file's modification time becomes part of its cache key. */
    public static final Key ADD_LAST_MODIFIED = new Key(Boolean.TRUE);
    /** Transformations applied to the decoded image. */
    public static final Key TRANSFORMATIONS = new Key(Collections.emptyList());
    /** Whether the image may be held in a hardware bitmap. */
    public static final Key ALLOW_HARDWARE = new Key(Boolean.TRUE);

    private ExtraKeys() {
    }
}
