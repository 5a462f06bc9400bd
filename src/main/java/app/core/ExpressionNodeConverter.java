/*
 * Accepts only parsed ASTNode values, and null never matches. It wraps them unchanged, so a lazy
 * argument reaches its function as an expression, not as a computed result.
 */
package app.core;

/**
 * Wraps a parsed expression node as a value, as lazy arguments are passed.
 */
public class ExpressionNodeConverter implements ConverterEntry {

    @Override
    public boolean canConvert(Object value) {
        return value instanceof ASTNode;
    }

    @Override
    public ConvertedValue convert(Object value, ConversionOptions options) {
        if (!canConvert(value)) {
            throw unsupportedType(value);
        }
        return ConvertedValue.ofExpression((ASTNode) value);
    }
}
