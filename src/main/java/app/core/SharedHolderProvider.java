/*
 * Exposes one static instance whose get() returns the value of a LazyProvider built from
 * SharedHolderFactory, cast to SharedHolder.
 */
package app.core;

/** Supplies the lazily created shared holder. */
public final class SharedHolderProvider implements Supplier2 {
    public static final SharedHolderProvider instance = new SharedHolderProvider();
    public final LazyProvider provider = new LazyProvider(new SharedHolderFactory());

    @Override
    public final Object get() {
        return (SharedHolder) provider.getValue();
    }
}
