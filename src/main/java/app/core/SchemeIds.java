/*
 * A constant holder; UUID equality is by value, so compare ids with equals.
 */
package app.core;

import java.util.UUID;

// Well-known DRM scheme ids.
public final class SchemeIds {
    public static final UUID UNSET = new UUID(0L, 0L);

    private SchemeIds() {
    }
}
