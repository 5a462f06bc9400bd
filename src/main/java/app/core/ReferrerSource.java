/*
 * Holds one descriptor, built once at class load from the standard String serializer, so it
 * describes a plain string element.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** Descriptor of the string "type" element of polymorphic values. */
public final class ReferrerSource {
    public static final SerialDescriptor kind = kotlinx.serialization.builtins.BuiltinSerializersKt
            .serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE).getDescriptor();

    private ReferrerSource() {
    }
}
