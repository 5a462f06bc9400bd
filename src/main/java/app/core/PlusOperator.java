/*
 * Numbers are added exactly, as BigDecimal values under the expression's MathContext. Any other
 * pair of operands falls back to joining both sides' text.
 */
package app.core;

import com.ezylang.evalex.EvaluationException;

/**
 * Infix plus: adds two numbers; with any other operands it joins their text.
 */
@Operator(precedence = 20)
public class PlusOperator extends AbstractOperator {

    @Override
    public ConvertedValue evaluate(Expression expression, Token operatorToken,
            ConvertedValue... operands) throws EvaluationException {
        ConvertedValue left = operands[0];
        ConvertedValue right = operands[1];
        // Both operands must be numbers to be added: 2 + 3 gives 5, while 2 + "a" gives "2a".
        if (left.isNumber() && right.isNumber()) {
            return expression.convertToValue(
                    left.toNumber().add(right.toNumber(), expression.getConfiguration().getMathContext()));
        }
        return expression.convertToValue(left.asString() + right.asString());
    }
}
