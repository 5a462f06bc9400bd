/*
 * Remainder operator for the EvalEx engine: two numeric operands, a zero check, then the remainder
 * rounded by the configured MathContext.
 */
package app.core;

import com.ezylang.evalex.EvaluationException;

/**
 * Infix remainder of dividing the left number by the right; the sign follows the left operand.
 */
@Operator(precedence = 30)
public class ModuloOperator extends AbstractOperator {

    @Override
    public ConvertedValue evaluate(Expression expression, Token operatorToken,
            ConvertedValue... operands) throws EvaluationException {
        ConvertedValue left = operands[0];
        ConvertedValue right = operands[1];
        if (!left.isNumber() || !right.isNumber()) {
            throw EvaluationException.ofUnsupportedDataTypeInOperation(operatorToken.toEvalExToken());
        }
        // signum catches zero at any scale, such as 0.00. Without this check, 5 % 0 would fail
        // with the number's own ArithmeticException instead of the engine's Division by zero
        // error.
        if (right.toNumber().signum() == 0) {
            throw new EvaluationException(operatorToken.toEvalExToken(), "Division by zero");
        }
        // Example: -7 % 3 gives -1 and 7 % -3 gives 1.
        return expression.convertToValue(
                left.toNumber().remainder(right.toNumber(), expression.getConfiguration().getMathContext()));
    }
}
