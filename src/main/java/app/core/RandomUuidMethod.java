package app.core;

import java.util.UUID;

/**
 * Helper method to generate a random UUID.
 */
public final class RandomUuidMethod extends AbstractFunction implements ValueProvider {

	/**
	 * Shared instance for the no-argument method randomUUID, whose descriptor names a UUID return
	 * type.
	 */
	public static final RandomUuidMethod RANDOM_UUID = new RandomUuidMethod(0, UUID.class, "randomUUID", "randomUUID()Ljava/util/UUID;", 0);

	@Override
	public final Object getValue2() {
		// Each call returns a fresh random (version 4) UUID, never a cached one.
		return UUID.randomUUID();
	}

	/**
	 * Creates the function reference.
	 * @param arity the number of arguments.
	 * @param owner the owning class.
	 * @param functionName the function name.
	 * @param descriptor the method descriptor.
	 * @param owner1 the flags.
	 */
	public RandomUuidMethod(final int arity, final Class<?> owner, final String functionName, final String descriptor, final int owner1) {
		super(arity, owner, functionName, descriptor, owner1);
	}

}
