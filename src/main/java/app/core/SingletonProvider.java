/*
 * Provides one shared AppScope through INSTANCE. The value comes from a LazyProvider built around
 * a ScopeInitializer, and get casts it to AppScope.
 */
package app.core;

public final class SingletonProvider implements Supplier2 {
    public static final SingletonProvider INSTANCE = new SingletonProvider();
    public final LazyProvider provider;

    public SingletonProvider() {
        ScopeInitializer initializer = new ScopeInitializer();
        provider = new LazyProvider(initializer);
    }

    @Override
    public final Object get() {
        return (AppScope) this.provider.getValue();
    }
}
