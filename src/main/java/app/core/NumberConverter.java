/*
 * Turns the eight standard Java number types into ConvertedValue numbers by way of BigDecimal.
 */
package app.core;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Converts Java numbers to number values, rounding to the settings' MathContext.
 */
public class NumberConverter implements ConverterEntry {

    @Override
    public boolean canConvert(Object value) {
        return value instanceof BigDecimal || value instanceof BigInteger || value instanceof Double
                || value instanceof Float || value instanceof Long || value instanceof Integer
                || value instanceof Short || value instanceof Byte;
    }

    @Override
    public ConvertedValue convert(Object value, ConversionOptions options) {
        // A BigDecimal passes through as it is and whole types go through valueOf, so only
        // BigInteger and floating values are rounded to the MathContext. Float 0.1f prints as 0.1,
        // where widening it to double would give 0.10000000149011612. A NaN or infinite value
        // makes the string constructor throw NumberFormatException.
        BigDecimal number;
        if (value instanceof BigDecimal) {
            number = (BigDecimal) value;
        } else if (value instanceof BigInteger) {
            number = new BigDecimal((BigInteger) value, options.getMathContext());
        } else if (value instanceof Double || value instanceof Float) {
            // Through the decimal text, so 0.1 stays 0.1 rather than its binary approximation.
            number = new BigDecimal(value.toString(), options.getMathContext());
        } else if (value instanceof Number) {
            number = BigDecimal.valueOf(((Number) value).longValue());
        } else {
            throw unsupportedType(value);
        }
        return ConvertedValue.ofNumber(number);
    }
}
