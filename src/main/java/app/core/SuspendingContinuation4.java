package app.core;

/**
 * A continuation which resumes a suspended call of an <code>AccountBackend</code>.
 */
public final class SuspendingContinuation4 extends Continuation {

	public final AccountBackend delegate;
	public Frame frame;
	public Object pendingValue;
	public int flags;

	/**
	 * Creates a new resume continuation.
	 * @param delegate the backend whose suspended call will be invoked.
	 * @param completion the underlying continuation.
	 */
	public SuspendingContinuation4(final AccountBackend delegate, final Continuation completion) {
		super(completion);
		this.delegate = delegate;
	}

	/**
	 * Resumes the suspended function.
	 * @param result the result to be proceeded or <code>null</code>.
	 * @return the result of resuming the delegate.
	 */
	@Override
	public final Object invokeSuspend(final Object result) {
		// Stored before resuming so the backend can read the result from this continuation.
		pendingValue = result;
		// Sets only the sign bit of the flags and leaves the other bits as they were.
		flags |= 0x80000000;

		return delegate.resumeWithContinuation(this);
	}

}
