/*
 * Adapts ListConverter.convert to a java.util.function.Function so that a list can be mapped
 * element by element.
 */
package app.core;

import java.util.function.Function;

/**
 * Converts one list element with fixed settings; used when a whole list is converted.
 */
public final class ElementConverterFunction implements Function<Object, ConvertedValue> {
    private final ConversionOptions options;

    public ElementConverterFunction(ConversionOptions options) {
        this.options = options;
    }

    @Override
    public ConvertedValue apply(Object element) {
        // Every element is converted with the same options captured at construction; the result is
        // whatever ListConverter.convert returns for that pair.
        return ListConverter.convert(options, element);
    }
}
