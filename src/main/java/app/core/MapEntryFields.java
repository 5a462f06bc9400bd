/*
 * Two constant field keys, created once at class initialisation and shared, so every encoded entry
 * uses the same key objects.
 */
package app.core;

/**
 * The two field names a map entry is encoded under by {@link MapEntryEncoder}.
 */
public final class MapEntryFields {
    public static final FieldKey KEY = FieldKey.of("key");
    public static final FieldKey VALUE = FieldKey.of("value");

    private MapEntryFields() {
    }
}
