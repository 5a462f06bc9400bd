package app.core;

import java.math.BigDecimal;

@FunctionSignature({@Param(name = "firstValue"), @Param(name = "value", isVarArg = true)})
public class SumFunction extends BaseFunction {
    @Override
    public ConvertedValue evaluate(ExpressionEvaluator expression, FunctionToken functionToken, ConvertedValue... parameters) {
        // Starts as null. Each parameter is folded in, in order, through addDecimals, and the
        // total is then converted back.
        BigDecimal result = null;
        for (ConvertedValue value : parameters) {
            result = addDecimals(result, value, false);
        }
        return expression.convertToValue(result);
    }
}
