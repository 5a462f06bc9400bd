package app.core;

/**
 * Forwards resolve to a delegate that is set after construction, and throws IllegalStateException
 * while the delegate is still null.
 */
public final class DelegatingFunction extends ValueResolver {
    public ValueResolver delegate;

    @Override
    public final Object resolve(ValueSource source) {
        ValueResolver delegate = this.delegate;
        if (delegate != null) {
            return delegate.resolve(source);
        }
        throw new IllegalStateException();
    }
}
