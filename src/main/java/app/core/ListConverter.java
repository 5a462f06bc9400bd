/*
 * Turns Java lists and arrays, including all eight primitive array kinds, into one array-shaped
 * ConvertedValue whose elements are each wrapped with the same ConversionOptions. The instance
 * convert method first checks for an array and sends it to convertArray, which picks a typed loop
 * by component type; a List instead goes through convertList, which streams and maps its elements.
 * Both paths end in ConvertedValue.ofArray. Any other input is rejected with an exception from
 * ConverterErrors.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public class ListConverter implements ConverterEntry {
  /**
   * Each short is boxed before wrapping, so the result has one entry per element in array order;
   * an empty array gives an empty list.
   */
  private List<ConvertedValue> convertShorts(short[] shorts,  ConversionOptions options) {
    List<ConvertedValue> list = new ArrayList<>();
    for (short s : shorts) list.add(ConvertedValue.ofWithContext(Short.valueOf(s), options));
    return list;
  }

  private List<ConvertedValue> convertInts(int[] ints,  ConversionOptions options) {
    List<ConvertedValue> list = new ArrayList<>();
    for (int i : ints) list.add(ConvertedValue.ofWithContext(Integer.valueOf(i), options));
    return list;
  }

  private List<ConvertedValue> convertLongs(long[] longs,  ConversionOptions options) {
    List<ConvertedValue> list = new ArrayList<>();
    for (long l : longs) list.add(ConvertedValue.ofWithContext(Long.valueOf(l), options));
    return list;
  }

  // Converts every element of the list and collects the results into a new list.
  private static List<ConvertedValue> convertList(List<?> list,  ConversionOptions options) {
    // Every element passes through one ElementConverterFunction built from the same options, and
    // the raw cast returns the collected result as a List of ConvertedValue.
    return (List) CollectionUtils3.collect(CollectionUtils3
      .map(CollectionUtils3.stream(list), new ElementConverterFunction(options)), CollectionUtils3.toList());
  }

  private static ConvertedValue convertObject(ConversionOptions options, Object obj)
  { return ConvertedValue.ofWithContext(obj, options); }

  /**
   * The eight primitive array types are tested first, and any other array falls through to the
   * Object[] cast, so a String[] or an int[][] is handled element by element as objects.
   */
  private List<ConvertedValue> convertArray(Object obj, ConversionOptions options) {
    if (obj instanceof int[]) return convertInts((int[]) obj, options);
    if (obj instanceof long[]) return convertLongs((long[]) obj, options);
    if (obj instanceof double[]) return convertDoubles((double[]) obj, options);
    if (obj instanceof float[]) return convertFloats((float[]) obj, options);
    if (obj instanceof short[]) return convertShorts((short[]) obj, options);
    if (obj instanceof char[]) return convertChars((char[]) obj, options);
    if (obj instanceof byte[]) return convertBytes((byte[]) obj, options);
    if (obj instanceof boolean[]) return convertBooleans((boolean[]) obj, options);
    return convertObjects((Object[]) obj, options);
  }

  /**
   * Wraps the whole argument as a single value and never iterates over it, unlike the instance
   * convert method.
   */
  public static ConvertedValue convert(ConversionOptions conversionOptions, Object obj)
  { return convertObject(conversionOptions, obj); }

  private List<ConvertedValue> convertFloats(float[] floats,  ConversionOptions options) {
    List<ConvertedValue> list = new ArrayList<>();
    // Here, and in the byte, boolean, char and double loops, the call autoboxes the element
    // instead of using an explicit valueOf.
    for (float f : floats) list.add(ConvertedValue.ofWithContext(f, options));
    return list;
  }

  private List<ConvertedValue> convertObjects(Object[] objects,  ConversionOptions options) {
    List<ConvertedValue> list = new ArrayList<>();
    for (Object obj : objects) list.add(ConvertedValue.ofWithContext(obj, options));
    return list;
  }

  private List<ConvertedValue> convertBytes(byte[] bytes,  ConversionOptions options) {
    List<ConvertedValue> list = new ArrayList<>();
    for (byte b : bytes) list.add(ConvertedValue.ofWithContext(b, options));
    return list;
  }

  private List<ConvertedValue> convertBooleans(boolean[] booleans,  ConversionOptions options) {
    List<ConvertedValue> list = new ArrayList<>();
    for (boolean b : booleans) list.add(ConvertedValue.ofWithContext(b, options));
    return list;
  }

  private List<ConvertedValue> convertChars(char[] chars,  ConversionOptions options) {
    List<ConvertedValue> list = new ArrayList<>();
    for (char c : chars) list.add(ConvertedValue.ofWithContext(c, options));
    return list;
  }

  private List<ConvertedValue> convertDoubles(double[] doubles,  ConversionOptions options) {
    List<ConvertedValue> list = new ArrayList<>();
    for (double d : doubles) list.add(ConvertedValue.ofWithContext(d, options));
    return list;
  }

  @Override
  public final IllegalArgumentException unsupportedType(Object obj)
  { return ConverterErrors.unsupportedType(this, obj); }

  @Override
  public boolean canConvert(Object paramObject) {
    // A null argument is not a List, so getClass() is reached and throws NullPointerException.
    return ((paramObject instanceof java.util.List) || (paramObject.getClass().isArray()));
  }

  @Override
  public ConvertedValue convert(Object paramObject, ConversionOptions options) {
    List value;
    // The array test runs first, so an array never reaches the List check; input that is neither
    // an array nor a List gets the unsupportedType exception.
    if (paramObject.getClass().isArray()) {
      value = convertArray(paramObject, options);
    } else {
      if (!(paramObject instanceof java.util.List))
        throw ConverterErrors.unsupportedType(this, paramObject); 
      value = convertList((List)paramObject, options);
    } 
    // Both branches meet here, so new int[]{1, 2} becomes an array value holding two wrapped
    // Integers.
    return ConvertedValue.ofArray(value);
  }
}
