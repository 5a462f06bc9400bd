/*
 * Accepts only Boolean values and turns them into boolean converted values; anything else is
 * rejected.
 */
package app.core;

/**
 * Converts Booleans to boolean values.
 */
public class BooleanConverter implements ConverterEntry {

    @Override
    public boolean canConvert(Object value) {
        return value instanceof Boolean;
    }

    @Override
    public ConvertedValue convert(Object value, ConversionOptions options) {
        if (!canConvert(value)) {
            // Any other type, including null, ends in the exception that unsupportedType builds.
            throw unsupportedType(value);
        }
        return ConvertedValue.ofBoolean((Boolean) value);
    }
}
