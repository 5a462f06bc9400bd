/*
 * Raises the left number to the power of the right one. The exponent's absolute value is split
 * into an integer part, computed exactly with BigDecimal.pow, and a fraction, computed in double
 * with Math.pow. A negative exponent then takes the reciprocal.
 */
package app.core;

import com.ezylang.evalex.EvaluationException;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

@Operator(precedence = 40, leftAssociative = false)
public class PowerOperator extends AbstractOperator {

    @Override
    public ConvertedValue evaluate(Expression evaluationValues, Token nodeToken,
                                    ConvertedValue... operandValues) throws EvaluationException {
        ConvertedValue operandValue1 = operandValues[0];
        ConvertedValue operandValue2 = operandValues[1];
        if (!operandValue1.isNumber() || !operandValue2.isNumber()) {
            throw EvaluationException.ofUnsupportedDataTypeInOperation(nodeToken.toEvalExToken());
        }
        MathContext mathContext = evaluationValues.getConfiguration().getMathContext();
        BigDecimal basis = operandValue1.toNumber();
        BigDecimal exponent = operandValue2.toNumber();
        int exponentSign = exponent.signum();
        double basisDouble = basis.doubleValue();
        // Multiplying by the sign gives the absolute value. A zero exponent gives 0, which makes
        // the result 1.
        BigDecimal absExp = exponent.multiply(new BigDecimal(exponentSign));
        BigDecimal fract = absExp.remainder(BigDecimal.ONE);
        // For 2^-1.5, the integer part 1 gives 2 and the fraction 0.5 gives 1.41421..., for a
        // product of 2.828..., whose reciprocal is 0.3535... intValueExact throws if the integer
        // part exceeds the int range. A negative base with a fraction makes Math.pow return NaN,
        // which valueOf rejects.
        BigDecimal result = basis.pow(absExp.subtract(fract).intValueExact(), mathContext)
                .multiply(BigDecimal.valueOf(
                        Math.pow(basisDouble, fract.doubleValue())), mathContext);
        if (exponentSign == -1) {
            // The precision is passed as the scale, so the quotient keeps that many decimal
            // places. A zero result throws ArithmeticException.
            result = BigDecimal.ONE.divide(result, mathContext.getPrecision(), RoundingMode.HALF_UP);
        }
        return evaluationValues.convertToValue(result);
    }

    @Override
    public int getPrecedence(ConversionOptions configuration) {
        return configuration.getPrecedence();
    }
}
