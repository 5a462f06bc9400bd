package app.core;

public final class DelegatingFunction extends kfnOh5VRj1wX40BHFz0ruHVm {
    public kfnOh5VRj1wX40BHFz0ruHVm delegate;

    @Override
    public final Object resolve(ValueSource source) {
        kfnOh5VRj1wX40BHFz0ruHVm delegate = this.delegate;
        if (delegate != null) {
            return delegate.resolve(source);
        }
        // Fails until delegate has been assigned.
        throw new IllegalStateException();
    }
}
