/*
 * Runs cleanup when the holder is garbage collected. It first fails a still-pending future with an
 * exception naming the tag, then, unless cancelled is set, sets the cancellation listener with
 * null.
 */
package app.core;

import java.io.Serializable;

public final class FutureCanceller {
    public CompleterFuture completer;
    public Serializable tag;
    public CancellationFuture listener;
    public boolean cancelled;

    @Override
    public final void finalize() {
        CompleterFuture handle = this.completer;
        if (handle != null) {
            ResolvableFutureBase future = handle.delegate;

            // A done future is left as it is. Otherwise the failure is stored only if the value is
            // still null, so a concurrent completion wins, and complete runs only after this
            // call's swap succeeds.
            if (!future.isDone()) {
                TaggedException exception = new TaggedException("The completer object was garbage collected - this future would otherwise never complete. The tag was: "
                        .concat(String.valueOf(this.tag)), 4);
                FailureValue wrapper = new FailureValue(exception);

                if (ResolvableFutureBase.ATOMIC.casValue(future, null, wrapper)) {
                    ResolvableFutureBase.complete(future);
                }
            }
        }
        // Skipped when cancelled is true; otherwise the listener, if present, is set with null.
        if (!this.cancelled) {
            CancellationFuture cancellation = this.listener;
            if (cancellation != null) {
                cancellation.set(null);
            }
        }
    }
}
