/*
 * Supplies a shared AppState. The INSTANCE singleton wraps a new AppStateFactory in a
 * LazyProvider, and get returns that provider's value.
 */
package app.core;

public final class LazyInstance implements Supplier2 {
    public static final LazyInstance INSTANCE = new LazyInstance();
    public final LazyProvider provider;
    public LazyInstance() {
        final AppStateFactory factory = new AppStateFactory();
        this.provider = new LazyProvider(factory);
    }
    @Override
    public final Object get() {
        // The cast throws ClassCastException if the provider yields anything other than an
        // AppState.
        return (AppState) this.provider.getValue();
    }
}
