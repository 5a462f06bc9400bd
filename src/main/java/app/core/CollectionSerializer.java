/*
 * Base kotlinx.serialization serializer for collections. Decoding reads one element at a time
 * through the shared element serializer and passes it to setElement on a builder. Encoding writes
 * a collection whose length comes from sizeOf and whose elements come from iteratorOf.
 */
package app.core;

import java.util.Iterator;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Encoder;

public abstract class CollectionSerializer extends SerializerBase
{
    public final KSerializer elementSerializer;

    public CollectionSerializer(KSerializer serializer) {
        this.elementSerializer = serializer;
    }

    @Override
    public void readElement(kotlinx.serialization.encoding.CompositeDecoder composite, int i, Object builder)
    {
        // A null previous value makes each element decode fresh instead of merging into an
        // existing one.
        Object element = composite.decodeSerializableElement(getDescriptor(), i, elementSerializer,
                null);
        setElement(builder, i, element);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        int size = sizeOf(value);
        kotlinx.serialization.encoding.CompositeEncoder composite = encoder.beginCollection(getDescriptor(), size);

        Iterator iterator = iteratorOf(value);

        // The loop runs exactly size times, so the iterator must yield at least sizeOf(value)
        // elements: extra elements are ignored, and too few make next() throw.
        for (int i = 0; i < size; i++) {
            composite.encodeSerializableElement(getDescriptor(), i, elementSerializer, iterator
                    .next());
        }

        // Closes the collection structure, which must come after every element.
        composite.endStructure(getDescriptor());
    }

    public abstract void setElement(Object builder, int i, Object value);
}
