/*
 * Contract the calculator uses for operator tokens: precedence and associativity guide parsing,
 * the prefix and infix flags say where the operator may stand, and evaluate computes the result.
 */
package app.core;

import com.ezylang.evalex.EvaluationException;

/**
 * An operator of the calculator, written between its operands (infix) or before its one operand
 * (prefix). A token of an operator kind carries one of these.
 */
public interface InfixOperator {

    /**
     * Computes the result from the operand values, in source order.
     */
    ConvertedValue evaluate(Expression expression, Token operatorToken, ConvertedValue... operands)
            throws EvaluationException;

    /**
     * Higher binds tighter.
     */
    int getPrecedence(ConversionOptions configuration);

    /**
     * Decides grouping at equal precedence: true groups a-b-c as (a-b)-c.
     */
    boolean isLeftAssociative();

    /**
     * True when the operands are handed over unevaluated, as expression nodes.
     */
    boolean isLazy();

    boolean isPrefix();

    boolean isInfix();
}
