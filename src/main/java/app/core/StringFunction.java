package app.core;

/**
 string(value)
 Converts the argument to its string representation with leading and trailing whitespace removed.
 */
@FunctionName(name = "string")
public class StringFunction extends BaseFunction {

    @Override
    public ConvertedValue call(Evaluator evaluator, Caller caller, ConvertedValue... parameters) {
        // Only the first parameter is read and the rest are ignored. Calling with none throws
        // ArrayIndexOutOfBoundsException.
        return evaluator.wrap(parameters[0].asString().trim());
    }
}
