/*
 * Holds one descriptor, built once at class load; the private constructor forbids instances.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;

// Descriptor of the JsonNull element kind of a JSON element.
public final class SectionDefaults {
    public static final SerialDescriptor DEFAULT = kotlinx.serialization.json.JsonNull.INSTANCE.serializer().getDescriptor();

    private SectionDefaults() {
    }
}
