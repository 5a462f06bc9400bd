/*
 * Expression function that takes one argument marked nonZero and returns 1/tan of its numeric
 * value.
 */
package app.core;

@FunctionParameter(name = "value", nonZero = true)
public class CotangentFunction extends ExpressionFunction {

    // cot(x) = 1 / tan(x)
    @Override
    public ConvertedValue evaluate(Expression parser, Token env, ConvertedValue... params) {
        return parser.convertToValue(1.0d / Math.tan(params[0].toNumber().doubleValue()));
    }
}
