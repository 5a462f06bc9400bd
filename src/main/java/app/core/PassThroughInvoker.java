/*
 * Ignores the caller position and all arguments, and returns the current instant as converted by
 * the given expression.
 */
package app.core;

public class PassThroughInvoker extends ExpressionFunction {
    @Override
    public ConvertedValue evaluate(Expression entityBackedQuery, Token callerPosition, ConvertedValue... arguments) {
        return entityBackedQuery.convertToValue(TimeUtils.nowInstant());
    }
}
