/*
 * Connects ShortArrayWrapper to kotlinx.serialization: encoding writes the first n shorts of the
 * wrapper's storage, while decoding starts from an empty wrapper or from a builder seeded with an
 * existing array and appends each decoded short.
 */
package app.core;

import kotlinx.serialization.KSerializer;

/**
 * Serializes a ShortArrayWrapper element by element through the inline short serializer, growing a
 * ShortArrayBuilder while decoding.
 */
public final class ShortArraySerializer extends ArrayLikeSerializer {
    /**
     * One shared instance built on the standard Short serializer as the element serializer.
     */
    public static final ShortArraySerializer instance = new ShortArraySerializer(kotlinx.serialization.builtins.BuiltinSerializersKt.serializer(kotlin.jvm.internal.ShortCompanionObject.INSTANCE));

    @Override
    public final void writeContent(kotlinx.serialization.encoding.CompositeEncoder encoder, Object obj, int n) {
        short[] shortArray = ((ShortArrayWrapper)obj).storage;
        // n must not exceed storage.length, or the index throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < n; ++i) {
            encoder.encodeInlineElement(descriptor, i).encodeShort(shortArray[i]);
        }
    }
    
    @Override
    public final int collectionSize(Object obj) {
        return ((ShortArrayWrapper)obj).storage.length;
    }
    
    @Override
    public final Object empty() {
        short[] array = new short[0];
        return new ShortArrayWrapper(array);
    }
    
    @Override
    public final  Object toBuilder(final Object o) {
        short[] shortArray = ((ShortArrayWrapper)o).storage;
        final  ShortArrayBuilder shortArrayBuilder = new ShortArrayBuilder();
        // Takes the wrapper's array itself and sets size to its full length, so decoded shorts
        // land after the existing ones.
        shortArrayBuilder.elements = shortArray;
        shortArrayBuilder.size = shortArray.length;
        shortArrayBuilder.ensureCapacity(10);
        return shortArrayBuilder;
    }
    
    @Override
    public final void readElement(kotlinx.serialization.encoding.CompositeDecoder decoder, int n, Object objectBuilder) {
         ShortArrayBuilder shortArrayBuilder = (ShortArrayBuilder)objectBuilder;
        // objectBuilder is reused to hold the boxed decoded short once the builder has been taken
        // from it.
        objectBuilder = decoder.decodeInlineElement(descriptor, n).decodeShort();
        ArrayBuilders.growIfNeeded(shortArrayBuilder);
        short[] elements = shortArrayBuilder.elements;
        // Writes at the current size and then advances it; with size 3, the short goes to index 3
        // and size becomes 4.
        n = shortArrayBuilder.size;
        shortArrayBuilder.size = n + 1;
        elements[n] = (short)objectBuilder;
    }

    public ShortArraySerializer(KSerializer serializer) {
        super(serializer);
    }
}
