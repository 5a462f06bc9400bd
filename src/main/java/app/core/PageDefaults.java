/*
 * Caches the serial descriptor of JsonPrimitive once, at class load.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;

// Descriptor of the JsonPrimitive element kind of a JSON element.
public final class PageDefaults {
    /**
     * Fetched from the kotlinx serializer once and shared, so callers reuse one descriptor.
     */
    public static final SerialDescriptor DEFAULT = kotlinx.serialization.json.JsonPrimitive.Companion.serializer().getDescriptor();

    private PageDefaults() {
    }
}
