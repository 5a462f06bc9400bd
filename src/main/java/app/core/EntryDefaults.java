/*
 * Holds one descriptor, fetched once during class initialization from the JsonArray serializer, so
 * later callers reuse it.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;

// Descriptor of the JsonArray element kind of a JSON element.
public final class EntryDefaults {
    public static final SerialDescriptor DEFAULT = kotlinx.serialization.json.JsonArray.Companion.serializer().getDescriptor();

    private EntryDefaults() {
    }
}
