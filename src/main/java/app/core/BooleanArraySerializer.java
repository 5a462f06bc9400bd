/*
 * Serializes boolean arrays for the shared array-like base serializer. On encoding, writeContent
 * writes the first n booleans, each under its own index. On decoding, toBuilder wraps an existing
 * array in a BooleanArrayBuilder whose position marks how many slots are filled, and readElement
 * then appends each decoded boolean at that position.
 */
package app.core;

import kotlinx.serialization.KSerializer;

public final class BooleanArraySerializer extends ArrayLikeSerializer {

  public static final BooleanArraySerializer INSTANCE = new BooleanArraySerializer(kotlinx.serialization.builtins.BuiltinSerializersKt.serializer(kotlin.jvm.internal.BooleanCompanionObject.INSTANCE));

  public BooleanArraySerializer(KSerializer eSerializer) {
    super(eSerializer);
  }

  @Override
  public final Object empty() {
    // A new zero-length array each call is the starting collection when there is nothing yet to
    // decode into.
    return new boolean[0];
  }

  @Override
  public final void readElement(kotlinx.serialization.encoding.CompositeDecoder feeder, int npos, Object builder) {
    BooleanArrayBuilder thisBuilder = (BooleanArrayBuilder)builder;
    boolean part = (feeder.decodeBooleanElement(descriptor, npos));
    // Growing before the write keeps position++ inside the buffer, even when position already
    // equals the buffer length.
    ArrayBuilders.growIfNeeded(thisBuilder);
    thisBuilder.buffer[thisBuilder.position++] = part;
  }

  @Override
  public final Object toBuilder(Object collection) {
    boolean[] source = (boolean[])collection;
    BooleanArrayBuilder builder = new BooleanArrayBuilder();
    // The builder takes the source array itself as its buffer, and setting position to its length
    // makes later reads append after the existing elements.
    builder.buffer = source;
    builder.position = source.length;
    builder.ensureCapacity(10);
    return builder;
  }

  @Override
  public final int collectionSize(Object collection) {
    boolean[] source = (boolean[])collection;
    return source.length;
  }

  @Override
  public final void writeContent(kotlinx.serialization.encoding.CompositeEncoder compositeEncoder, Object collection, int n) {
    boolean[] content = (boolean[])collection;
    
    // Only the first n elements are written, so n must not exceed content.length or the read
    // throws ArrayIndexOutOfBoundsException.
    for(int npos = 0; npos < n; npos++){
      boolean part = content[npos];
      compositeEncoder.encodeBooleanElement(descriptor, npos, part);
    }
  }
}
