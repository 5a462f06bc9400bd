/*
 * Adapts an ObjectFunction to a lifecycle Observer, passing each changed value to the delegate's
 * apply. Equality and hashing both go through the delegate, so two wrappers around equal delegates
 * compare equal and hash alike. The variant field only changes how equals treats the delegates.
 */
package app.core;

import androidx.lifecycle.Observer;

public final class ObserverWrapper implements Observer, ObserverProvider {
    public final int variant;
    public final ObjectFunction delegate;

    public ObserverWrapper(int variant, ObjectFunction objectFunction) {
        this.variant = variant;
        this.delegate = objectFunction;
    }

    @Override
    public final ObjectFunction getDelegate() {
        return this.delegate;
    }

    @Override
    public final boolean equals(Object o) {
        // Variant 1 compares delegates through ObjectUtils.areEqual. Every other variant calls
        // delegate.equals, which requires a non-null delegate.
        switch (this.variant) {
            case 1:
                if (o instanceof Observer && o instanceof ObserverProvider) {
                    ObjectFunction other = ((ObserverProvider) o).getDelegate();
                    return ObjectUtils.areEqual(this.delegate, other);
                }
                return false;
            default:
                return o instanceof Observer && o instanceof ObserverProvider
                        ? this.delegate.equals(((ObserverProvider) o).getDelegate()) : false;
        }
    }

    @Override
    public final int hashCode() {
        // Uses the same delegate that equals compares, keeping equal wrappers' hashes in step; a
        // null delegate throws here.
        return this.delegate.hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        this.delegate.apply(obj);
    }
}
