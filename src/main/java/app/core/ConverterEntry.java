/*
 * Converters implement the check and the conversion; the default method builds the shared error,
 * so every converter words it the same way.
 */
package app.core;

/**
 * One converter of the DataTypeResolver chain: says which values it accepts and converts them.
 */
public interface ConverterEntry {

    boolean canConvert(Object value);

    ConvertedValue convert(Object value, ConversionOptions options);

    /**
     * The exception for a value this converter cannot take; built, not thrown.
     */
    default IllegalArgumentException unsupportedType(Object value) {
        return ConverterErrors.unsupportedType(this, value);
    }
}
