/*
 * Supplies one of three serializer-derived values for a descriptor owner, with the kind fixed at
 * construction choosing which one getValue2 computes. Kind 0 yields the child serializers, kind 1
 * the descriptors of the type-parameter serializers, and any other kind a hash code built from the
 * owner and its descriptors. Each branch reads the owner's generated serializer or lazy
 * descriptors at call time.
 */
package app.core;

import java.util.ArrayList;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class DescriptorProvider implements ValueProvider {
    public final int kind;
    public final DescriptorOwner owner;

    public DescriptorProvider(DescriptorOwner descriptorOwner, int i) {
        this.kind = i;
        this.owner = descriptorOwner;
    }

    @Override
    public final Object getValue2() {
        switch (kind) {
            case 0:
                kotlinx.serialization.internal.GeneratedSerializer generatedSerializer = this.owner.generatedSerializer;
                KSerializer[] childSerializers;
                // Falls back to the shared empty serializer array when there is no generated
                // serializer or it returns null, so callers never receive null here.
                return (generatedSerializer == null || (childSerializers = generatedSerializer.childSerializers()) == null) ? kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY : childSerializers;
            case 1:
                kotlinx.serialization.internal.GeneratedSerializer generatedSerializer2 = this.owner.generatedSerializer;
                KSerializer[] typeParametersSerializers = generatedSerializer2 != null ? generatedSerializer2.typeParametersSerializers() : null;
                // The list stays null when there are no type parameter serializers, and compactArray
                // receives that null.
                ArrayList list = null;
                if (typeParametersSerializers != null) {
                    // Sized to the serializer count so the list holds exactly one descriptor per
                    // type-parameter serializer, in the same order.
                    list = new ArrayList(typeParametersSerializers.length);
                    for (KSerializer serializer : typeParametersSerializers) {
                        list.add(serializer.getDescriptor());
                    }
                }
                return kotlinx.serialization.internal.Platform_commonKt.compactArray(list);
            default:
                // Every kind other than 0 and 1 lands here, so an unexpected kind yields a hash
                // code rather than an error.
                DescriptorOwner descriptorOwner = this.owner;
                // Reading descriptors through the lazy computes them on first use only.
                return kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt.hashCodeImpl(descriptorOwner, (SerialDescriptor[]) ((kotlin.Lazy) descriptorOwner.descriptors).getValue());
        }
    }
}
