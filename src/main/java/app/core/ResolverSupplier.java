package app.core;

/**
 * A deferred lookup in the dependency container, the initializer of a {@link LazyProvider}:
 * {@link #kind} picks the class it resolves from {@link #resolver} when first read.
 */
public final class ResolverSupplier implements ValueProvider {

    public final Resolver resolver;
    public final int kind;

    public ResolverSupplier(Resolver resolver, int kind) {
        this.resolver = resolver;
        this.kind = kind;
    }

    @Override
    public Object getValue2() {
        switch (kind) {
            default:
                throw new IllegalStateException("No lookup for kind " + kind);
        }
    }
}
