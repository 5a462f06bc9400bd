/*
 * Implements division for the expression evaluator. The evaluator passes the two evaluated
 * operands and the operator token, and gets the quotient back as an expression value; every error
 * is raised against that token.
 */
package app.core;

import com.ezylang.evalex.EvaluationException;

/**
 * Infix division of two numbers, to the settings' precision; dividing by zero is an error.
 */
@Operator(precedence = 30)
public class DivideOperator extends AbstractOperator {

    @Override
    public ConvertedValue evaluate(Expression expression, Token operatorToken,
            ConvertedValue... operands) throws EvaluationException {
        ConvertedValue left = operands[0];
        ConvertedValue right = operands[1];
        if (!left.isNumber() || !right.isNumber()) {
            throw EvaluationException.ofUnsupportedDataTypeInOperation(operatorToken.toEvalExToken());
        }
        // A zero divisor is rejected before dividing, so it gives an EvaluationException tied to
        // this operator token.
        if (right.toNumber().signum() == 0) {
            throw new EvaluationException(operatorToken.toEvalExToken(), "Division by zero");
        }
        return expression.convertToValue(
                left.toNumber().divide(right.toNumber(), expression.getConfiguration().getMathContext()));
    }
}
