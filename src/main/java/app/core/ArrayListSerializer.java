/*
 * Collection serializer that reports the Kotlin ArrayList serial name and passes the given
 * descriptor to its base class.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ArrayListSerializer extends CollectionSerializer2 {

    @Override
    public final String getSerialName() { return "kotlin.collections.ArrayList"; }

    public ArrayListSerializer(SerialDescriptor descriptor) {
        super(descriptor);
    }
}
