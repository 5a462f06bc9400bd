/*
 * Static wrappers over kotlinx serialization's buildSerialDescriptor. One passes an empty elements
 * block; the other passes a caller-supplied block, which can be a DescriptorBuilder.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;

/** Builds serial descriptors of a given kind, with or without elements. */
public final class DescriptorFactory {
    private DescriptorFactory() {
    }

    /**
     * buildSerialDescriptor rejects a blank name and StructureKind.CLASS, so both methods throw
     * for those inputs.
     */
    public static SerialDescriptor buildDescriptor(String name, SerialKind kind, SerialDescriptor[] typeParameters) {
        // The empty block adds no elements, giving a descriptor with only its name, kind and type
        // parameters.
        return SerialDescriptorsKt.buildSerialDescriptor(name, kind, typeParameters, b -> kotlin.Unit.INSTANCE);
    }

    public static SerialDescriptor createDescriptor(String name, SerialKind kind, SerialDescriptor[] typeParameters, Function1 elements) {
        return SerialDescriptorsKt.buildSerialDescriptor(name, kind, typeParameters, elements);
    }
}
