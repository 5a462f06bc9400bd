/*
 * Thin subclass of the coroutine library's cancellable continuation that adds two named entry
 * points.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * A cancellable continuation: resumes the suspended caller once, unless it was cancelled first.
 */
public class Upstream extends CancellableContinuationImpl<Object> {

    /** {@code resumeMode} is how the delegate is resumed (1 = cancellable). */
    public Upstream(int resumeMode, Continuation delegate) {
        // The library constructor takes the delegate first and the mode second, the reverse of
        // this constructor's order.
        super(delegate, resumeMode);
    }

    /** Resumes the suspended caller with {@code value}. */
    public final void report(Object value) {
        // value goes to resumeWith as it is, so it must already be the result the suspended caller
        // expects.
        resumeWith(value);
    }

    /** The result when already resumed, else the suspended marker. */
    public final Object result() {
        return getResult();
    }
}
