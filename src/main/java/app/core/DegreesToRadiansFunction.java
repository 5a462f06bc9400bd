package app.core;

@ScriptFunction(
		name = "degrees"
)
public class DegreesToRadiansFunction extends BaseFunction {
	@Override
	public ConvertedValue apply(ExecutionThread thread, ExecutionScope scope, ConvertedValue... arguments) {
		// Reads the first argument as degrees and returns radians; fails when no argument is
		// passed.
		return thread.wrapNumber(Math.toRadians(arguments[0].asNumber().doubleValue()));
	}
}
