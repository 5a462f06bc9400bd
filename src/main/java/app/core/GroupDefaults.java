/*
 * Holds one shared descriptor, taken once at class load from the JsonObject serializer; the
 * private constructor prevents instances.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;

// Descriptor of the JsonObject element kind of a JSON element.
public final class GroupDefaults {
    public static final SerialDescriptor DEFAULT = kotlinx.serialization.json.JsonObject.Companion.serializer().getDescriptor();

    private GroupDefaults() {
    }
}
