/*
 * Converts java.time.Duration values; the import makes Duration mean that class here instead of
 * the app.core interface. convert rejects any other type through unsupportedType.
 */
package app.core;

import java.time.Duration;

/**
 * Converts Durations to duration values.
 */
public class DurationConverter implements ConverterEntry {

    @Override
    public boolean canConvert(Object value) {
        return value instanceof Duration;
    }

    @Override
    public ConvertedValue convert(Object value, ConversionOptions options) {
        if (!canConvert(value)) {
            throw unsupportedType(value);
        }
        return ConvertedValue.ofDuration((Duration) value);
    }
}
