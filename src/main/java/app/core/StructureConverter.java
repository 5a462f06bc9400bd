/*
 * Copies a Map into a new HashMap keyed by String.valueOf of each key and builds a structure value
 * from it. Keys that print the same, such as 1 and "1", collide, and the one met later in the
 * map's iteration wins. A null key becomes "null".
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Converts maps to structure values: keys become strings and each value is converted with the
 * same settings.
 */
public class StructureConverter implements ConverterEntry {

    @Override
    public boolean canConvert(Object value) {
        return value instanceof Map;
    }

    @Override
    public ConvertedValue convert(Object value, ConversionOptions options) {
        if (!canConvert(value)) {
            throw unsupportedType(value);
        }
        Map<String, ConvertedValue> structure = new HashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            structure.put(String.valueOf(entry.getKey()),
                    ConvertedValue.ofWithContext(entry.getValue(), options));
        }
        return ConvertedValue.ofStructure(structure);
    }
}
