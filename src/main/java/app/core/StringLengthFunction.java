/*
 * Evaluates to the character length of its first argument, read as a string and converted back
 * into a value.
 */
package app.core;

@FunctionParameter(name = "string")
public class StringLengthFunction extends ExpressionFunction {
    @Override // app.core.ExpressionFunction
    public ConvertedValue evaluate(Expression environment, Token scope, ConvertedValue... values) {
        return environment.convertToValue(values[0].asString().length());
    }
}
