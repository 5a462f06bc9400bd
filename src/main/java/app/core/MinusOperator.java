/*
 * Subtraction operator for the EvalEx engine: it takes exactly two operands, refuses anything but
 * numbers, and subtracts using the engine's configured MathContext.
 */
package app.core;

import com.ezylang.evalex.EvaluationException;

/**
 * Infix minus: subtracts the right number from the left.
 */
@Operator(precedence = 20)
public class MinusOperator extends AbstractOperator {

    @Override
    public ConvertedValue evaluate(Expression expression, Token operatorToken,
            ConvertedValue... operands) throws EvaluationException {
        ConvertedValue left = operands[0];
        ConvertedValue right = operands[1];
        // A string, boolean or other non-number on either side ends evaluation with the engine's
        // unsupported-type error. No conversion is tried.
        if (!left.isNumber() || !right.isNumber()) {
            throw EvaluationException.ofUnsupportedDataTypeInOperation(operatorToken.toEvalExToken());
        }
        // The MathContext rounds the difference: with precision 3 and half-up rounding, 1000 - 0.4
        // gives 1.00E+3 rather than 999.6.
        return expression.convertToValue(
                left.toNumber().subtract(right.toNumber(), expression.getConfiguration().getMathContext()));
    }
}
