package app.core;

@GenerateGraphQLField(name = "string")
public class StringLengthFunction extends BaseFunction {
    @Override // app.core.BaseFunction
    public ConvertedValue evaluate(Environment environment, Scope scope, ConvertedValue... values) {
        // Returns the character count of the first argument as text; a call with no arguments
        // throws an index error.
        return environment.newNumber(values[0].asString().length());
    }
}
