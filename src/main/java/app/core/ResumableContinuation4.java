package app.core;

/**
 * A continuation which resumes a suspended function.
 */
public final class ResumableContinuation4 extends Continuation {

	public final ContinuationDriver owner;
	public Object pendingValue;
	public int flags;

	/**
	 * Creates a new resume continuation.
	 * @param owner the suspended function which will be invoked.
	 * @param completion the underlying continuation.
	 */
	public ResumableContinuation4(final ContinuationDriver owner, final Continuation completion) {
		super(completion);
		this.owner = owner;
	}

	/**
	 * Resumes the suspended function.
	 * @param result the result to be proceeded or <code>null</code>.
	 * @return the result of resuming the owner.
	 */
	@Override
	public final Object invokeSuspend(final Object result) {
		// The result is stored before resuming so the owner can read it from this continuation.
		pendingValue = result;
		// Sets only the int's sign bit and keeps all other flag bits.
		flags |= 0x80000000;
		return ContinuationDriver.resume(owner, this);
	}

}
