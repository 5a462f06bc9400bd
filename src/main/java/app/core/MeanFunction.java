/*
 * Computes the arithmetic mean of all arguments. It flattens array arguments recursively, so every
 * scalar at any depth adds its number to a running sum and 1 to a weight. The total sum is divided
 * by the total weight using the expression configuration's MathContext, and the BigDecimal result
 * is wrapped back through the expression.
 */
package app.core;

import java.math.BigDecimal;
import java.math.MathContext;

@FunctionParameters({@FunctionParameter(name = "firstValue"), @FunctionParameter(name = "additionalValues", isVarArg = true)})
public class MeanFunction extends ExpressionFunction {

    public final class Accumulator {
        private final BigDecimal sum;
        private final BigDecimal weight;

        /**
         * The int argument is ignored; this builds the zero accumulator used as the fold's
         * starting value.
         */
        public Accumulator(int i) {
            this(BigDecimal.ZERO, BigDecimal.ZERO);
        }

        public Accumulator(BigDecimal number) {
            this(number, BigDecimal.ONE);
        }

        private Accumulator(BigDecimal sum, BigDecimal weight) {
            this.sum = sum;
            this.weight = weight;
        }

        /**
         * Accumulators are never modified; each addition returns a new instance with both
         * components summed.
         */
        private Accumulator add(Accumulator other) {
            return new Accumulator(this.sum.add(other.sum), this.weight.add(other.weight));
        }
    }

    // Array values are flattened so each element counts once toward the mean.
    private final Accumulator sumOf(ConvertedValue value) {
        if (value.isArray()) {
            Accumulator sum = new Accumulator(0);
            for (ConvertedValue inner : value.asArray()) {
                sum = sum.add(sumOf(inner));
            }
            return sum;
        } else {
            return new Accumulator(value.toNumber());
        }
    }

    private final BigDecimal average(MathContext mathContext, ConvertedValue... convertedValues) {
        Accumulator totalSum = new Accumulator(0);
        for (ConvertedValue value : convertedValues) {
            totalSum = totalSum.add(sumOf(value));
        }
        // For arguments 2 and the array [4, 6], sum is 12 and weight is 3, giving 4. If every
        // argument is an empty array, weight is zero and divide throws ArithmeticException.
        return totalSum.sum.divide(totalSum.weight, mathContext);
    }

    @Override
    public ConvertedValue evaluate(Expression expression, Token token, ConvertedValue... convertedValues) {
        return expression.convertToValue(average(expression.getConfiguration().getMathContext(), convertedValues));
    }
}
