/*
 * Shares one INSTANCE whose get returns its LazyProvider's value, built over a new TypeHolder and
 * cast to ProvidedInstance.
 */
package app.core;

public final class ProviderHolder2 implements Supplier2 {
    public static final ProviderHolder2 INSTANCE = new ProviderHolder2();
    public final LazyProvider provider;

    public ProviderHolder2() {
        TypeHolder typeHolder = new TypeHolder();
        this.provider = new LazyProvider(typeHolder);
    }

    @Override
    public final Object get() {
        return (ProvidedInstance) this.provider.getValue();
    }
}
