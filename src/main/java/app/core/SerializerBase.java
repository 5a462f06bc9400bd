package app.core;

import java.util.Iterator;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;

/**
 * Base of the collection serializers: a collection is written element by element and read back
 * into a builder one element at a time.
 */
public abstract class SerializerBase implements KSerializer {

    /** Number of elements of the collection. */
    public abstract int sizeOf(Object collection);

    /** Iterator over the elements of the collection, in writing order. */
    public abstract Iterator iteratorOf(Object collection);

    /** Decodes the element at index into the builder. */
    public abstract void readElement(CompositeDecoder composite, int index, Object builder);
}
