/*
 * A single-method contract, so a lambda can implement it.
 */
package app.core;

/**
 * Turns a plain Java value into a ConvertedValue under the given settings.
 */
public interface DataConverter {
    ConvertedValue convert(Object value, ConversionOptions options);
}
