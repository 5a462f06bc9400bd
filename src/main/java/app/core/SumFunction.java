/*
 * Expression function that adds its decimal arguments.
 */
package app.core;

import java.math.BigDecimal;

@FunctionParameters({@FunctionParameter(name = "firstValue"), @FunctionParameter(name = "value", isVarArg = true)})
public class SumFunction extends ExpressionFunction {
    @Override
    public ConvertedValue evaluate(Expression expression, Token functionToken, ConvertedValue... parameters) {
        // The sum starts as null, and each parameter is folded in turn into the running total by
        // addDecimals.
        BigDecimal result = null;
        for (ConvertedValue value : parameters) {
            result = addDecimals(result, value, false);
        }
        return expression.convertToValue(result);
    }
}
