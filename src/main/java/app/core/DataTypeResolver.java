/*
 * Turns arbitrary objects into a ConvertedValue: null and existing ConvertedValues pass straight
 * through, others go to the first matching converter, then to a raw binary value or an error.
 */
package app.core;

import java.util.Arrays;
import java.util.List;

public class DataTypeResolver implements DataConverter {

    /**
     * List order is priority: the first entry whose canConvert accepts the value wins.
     */
    static final List<ConverterEntry> handlers = Arrays.asList(new ConverterEntry[]{new NumberConverter(), new StringValueConverter(), new BooleanConverter(), new DateTimeConverter(), new DurationConverter(), new ExpressionNodeConverter(), new ListConverter(), new StructureConverter()});

    @Override
    public ConvertedValue convert(Object value, ConversionOptions options) {
        if (value == null) {
            return ConvertedValue.NULL_VALUE;
        }
        if (value instanceof ConvertedValue) {
            return (ConvertedValue) value;
        }
        for (ConverterEntry entry : handlers) {
            if (entry.canConvert(value)) {
                return entry.convert(value, options);
            }
        }
        // Objects that no converter accepts become binary values only when the options allow raw
        // values; otherwise conversion throws.
        if (options.allowsRawValues()) {
            return ConvertedValue.ofBinary(value);
        }
        throw new IllegalArgumentException(StringUtils.concat("Unsupported data type '", value.getClass().getName(), "'"));
    }
}
