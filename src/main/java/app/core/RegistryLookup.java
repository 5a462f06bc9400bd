package app.core;

/**
 * A deferred lookup in the dependency container, the initializer of a {@link LazyProvider}:
 * {@link #kind} picks the class it resolves from {@link #registry} when first read.
 */
public final class RegistryLookup implements ValueProvider {

    public final KoinRegistry registry;
    public final int kind;

    public RegistryLookup(KoinRegistry registry, int kind) {
        this.registry = registry;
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
