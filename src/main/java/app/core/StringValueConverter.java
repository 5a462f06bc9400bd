/*
 * Wraps any CharSequence or Character as a string value using its toString text. convert checks
 * canConvert again and throws unsupportedType's exception for anything else.
 */
package app.core;

/**
 * Converts strings and characters to string values.
 */
public class StringValueConverter implements ConverterEntry {

    @Override
    public boolean canConvert(Object value) {
        return value instanceof CharSequence || value instanceof Character;
    }

    @Override
    public ConvertedValue convert(Object value, ConversionOptions options) {
        if (!canConvert(value)) {
            throw unsupportedType(value);
        }
        return ConvertedValue.ofString(value.toString());
    }
}
