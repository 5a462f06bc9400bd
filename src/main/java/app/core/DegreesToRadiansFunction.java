package app.core;

@FunctionParameter(
		name = "degrees"
)
public class DegreesToRadiansFunction extends ExpressionFunction {
	@Override
	public ConvertedValue evaluate(Expression thread, Token scope, ConvertedValue... arguments) {
		// Reads the first argument as degrees and returns radians; fails when no argument is
		// passed.
		return thread.convertToValue(Math.toRadians(arguments[0].toNumber().doubleValue()));
	}
}
