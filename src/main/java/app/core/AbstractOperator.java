/*
 * Lets each operator class declare its parsing properties once, as a class annotation, and answers
 * the parser's questions from those stored values. The constructor reads them by reflection, so
 * every concrete subclass needs one of the two annotations, or constructing it fails.
 */
package app.core;

/**
 * Base of the calculator's operators: reads the kind, precedence and associativity from the
 * class's {@link Operator} (infix) or {@link OperatorInfo} (prefix) annotation.
 */
public abstract class AbstractOperator implements InfixOperator {
    private final boolean infix;
    private final int precedence;
    private final boolean leftAssociative;
    private final boolean operandsLazy;

    protected AbstractOperator() {
        Operator infixAnnotation = getClass().getAnnotation(Operator.class);
        OperatorInfo prefixAnnotation = getClass().getAnnotation(OperatorInfo.class);
        // Operator is checked first, so a class carrying both annotations is treated as infix.
        if (infixAnnotation != null) {
            infix = true;
            precedence = infixAnnotation.precedence();
            leftAssociative = infixAnnotation.leftAssociative();
            operandsLazy = infixAnnotation.operandsLazy();
        } else if (prefixAnnotation != null) {
            infix = false;
            precedence = prefixAnnotation.precedence();
            leftAssociative = prefixAnnotation.leftAssociative();
            // Prefix operators always take their operand eagerly.
            operandsLazy = false;
        } else {
            throw new IllegalArgumentException(
                    "Operator annotation for '" + getClass().getName() + "' not found");
        }
    }

    @Override
    public int getPrecedence(ConversionOptions configuration) {
        // The configuration is ignored: precedence is fixed per class.
        return precedence;
    }

    @Override
    public boolean isLeftAssociative() {
        return leftAssociative;
    }

    @Override
    public boolean isLazy() {
        return operandsLazy;
    }

    @Override
    public boolean isPrefix() {
        return !infix;
    }

    @Override
    public boolean isInfix() {
        return infix;
    }
}
