/*
 * Static factory for converter errors; it holds no state.
 */
package app.core;

/**
 * Builds the errors converters report.
 */
public final class ConverterErrors {

    private ConverterErrors() {
    }

    /**
     * The exception naming the runtime class of a value the converter does not accept.
     */
    public static IllegalArgumentException unsupportedType(ConverterEntry converter, Object value) {
        // A null value throws NullPointerException here; for an Integer value the message names
        // java.lang.Integer.
        return new IllegalArgumentException(
                StringUtils.concat("Unsupported data type '", value.getClass().getName(), "'"));
    }
}
