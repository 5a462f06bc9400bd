/*
 * A singleton behind a private constructor. get ignores the inherited map, so even entries put
 * into that map are never returned.
 */
package app.core;

/**
 * The shared empty extras: holds no entries, so every lookup gives null.
 */
public final class ExtrasDefaults extends ExtrasBase {
    public static final ExtrasDefaults EMPTY = new ExtrasDefaults();

    private ExtrasDefaults() {
    }

    @Override
    public final Object get(ExtrasKey extrasKey) {
        return null;
    }
}
