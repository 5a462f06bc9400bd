package app.core;

/**
 string(value)
 Converts the argument to its string representation with leading and trailing whitespace removed.
 */
@FunctionParameter(name = "string")
public class StringFunction extends ExpressionFunction {

    @Override
    public ConvertedValue evaluate(Expression evaluator, Token caller, ConvertedValue... parameters) {
        // Only the first parameter is read and the rest are ignored. Calling with none throws
        // ArrayIndexOutOfBoundsException.
        return evaluator.convertToValue(parameters[0].asString().trim());
    }
}
