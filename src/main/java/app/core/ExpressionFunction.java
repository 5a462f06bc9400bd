/*
 * The constructor reads the subclass's FunctionParameter annotations and turns them into
 * definitions, one per parameter position. isLazy and validateArguments both look a position up
 * through definitionFor. A position past the defined ones maps to the last definition when that
 * one is var-arg, and to no definition otherwise, so it is then neither lazy nor checked.
 * addDecimals is a helper that subclasses use to sum numeric and array arguments.
 */
package app.core;

import com.ezylang.evalex.EvaluationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base of the calculator's functions: builds the parameter definitions from the class's
 * {@link FunctionParameter} annotations and checks arguments against them before evaluation.
 */
public abstract class ExpressionFunction {
    private final List<FunctionParameterDefinition> parameterDefinitions = new ArrayList<>();
    private final boolean hasVarArgs;

    protected ExpressionFunction() {
        boolean varArgFound = false;
        // getAnnotationsByType also returns repeated annotations, and the order it returns them in
        // sets the parameter positions.
        for (FunctionParameter parameter : getClass().getAnnotationsByType(FunctionParameter.class)) {
            // If the previous parameter set the flag, a var-arg was not last. For example, (a
            // var-arg, b) throws when it reaches b.
            if (varArgFound) {
                throw new IllegalArgumentException(
                        "Only last parameter may be defined as variable argument");
            }
            varArgFound = parameter.isVarArg();
            parameterDefinitions.add(FunctionParameterDefinition.builder()
                    .setName(parameter.name())
                    .setIsVarArg(parameter.isVarArg())
                    .setIsLazy(parameter.isLazy())
                    .setNonZero(parameter.nonZero())
                    .setNonNegative(parameter.nonNegative())
                    .build());
        }
        hasVarArgs = varArgFound;
    }

    /**
     * Computes the function's value from its (checked) argument values.
     */
    public abstract ConvertedValue evaluate(Expression expression, Token functionToken,
            ConvertedValue... parameterValues) throws EvaluationException;

    public List<FunctionParameterDefinition> getParameterDefinitions() {
        return Collections.unmodifiableList(parameterDefinitions);
    }

    public boolean hasVarArgs() {
        return hasVarArgs;
    }

    /**
     * Whether the argument at this position is passed unevaluated; positions past the last
     * definition take the var-arg definition's setting.
     */
    public boolean isLazy(int index) {
        // Example with definitions (x, y var-arg): isLazy(4) reads y. Without the var-arg,
        // isLazy(4) is false. With no annotations at all, every position is false.
        FunctionParameterDefinition definition = definitionFor(index);
        return definition != null && definition.isLazy();
    }

    /**
     * Rejects a zero or negative number where the parameter's definition forbids it.
     */
    public void validateArguments(Token token, ConvertedValue... parameterValues)
            throws EvaluationException {
        for (int i = 0; i < parameterValues.length; i++) {
            FunctionParameterDefinition definition = definitionFor(i);
            // An extra argument with no definition, which only happens when no parameter is
            // var-arg, skips both checks.
            if (definition == null) {
                continue;
            }
            // A value with no numeric form gives null here and passes both checks.
            BigDecimal number = parameterValues[i].toNumber();
            if (definition.isNonZero() && number != null && number.signum() == 0) {
                throw new EvaluationException(token.toEvalExToken(), "Parameter must not be zero");
            }
            if (definition.isNonNegative() && number != null && number.signum() < 0) {
                throw new EvaluationException(token.toEvalExToken(), "Parameter must not be negative");
            }
        }
    }

    /**
     * Adds the value to the running sum, or subtracts it when negate is set; array values add each
     * element in turn. A null sum stands for nothing added yet.
     */
    protected BigDecimal addDecimals(BigDecimal sum, ConvertedValue value, boolean negate) {
        // Recursing on each element flattens nested arrays. For example, a null sum, the array [2,
        // 3] and negate true give -2 and then -5.
        if (value.isArray()) {
            for (ConvertedValue element : value.asArray()) {
                sum = addDecimals(sum, element, negate);
            }
            return sum;
        }
        BigDecimal number = negate ? value.toNumber().negate() : value.toNumber();
        // The first number becomes the sum itself instead of being added to zero.
        return sum == null ? number : sum.add(number);
    }

    /**
     * With no definitions, every index gives null.
     */
    private FunctionParameterDefinition definitionFor(int index) {
        if (parameterDefinitions.isEmpty()) {
            return null;
        }
        if (index >= parameterDefinitions.size()) {
            return hasVarArgs ? parameterDefinitions.get(parameterDefinitions.size() - 1) : null;
        }
        return parameterDefinitions.get(index);
    }
}
