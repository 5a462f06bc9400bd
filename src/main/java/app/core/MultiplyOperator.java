/*
 * Multiplication operator for the EvalEx engine: two numeric operands, refused otherwise,
 * multiplied under the configured MathContext.
 */
package app.core;

import com.ezylang.evalex.EvaluationException;

/**
 * Infix multiplication of two numbers.
 */
@Operator(precedence = 30)
public class MultiplyOperator extends AbstractOperator {

    @Override
    public ConvertedValue evaluate(Expression expression, Token operatorToken,
            ConvertedValue... operands) throws EvaluationException {
        ConvertedValue left = operands[0];
        ConvertedValue right = operands[1];
        if (!left.isNumber() || !right.isNumber()) {
            throw EvaluationException.ofUnsupportedDataTypeInOperation(operatorToken.toEvalExToken());
        }
        // The product is rounded to the MathContext's precision: with precision 3 and half-up
        // rounding, 1.23 × 4.56 = 5.6088 comes back as 5.61.
        return expression.convertToValue(
                left.toNumber().multiply(right.toNumber(), expression.getConfiguration().getMathContext()));
    }
}
