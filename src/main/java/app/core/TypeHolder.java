/*
 * Supplies the lazy value: each invoke builds a new ProvidedInstance, so computing it only once is
 * up to the holder.
 */
package app.core;

import kotlin.jvm.functions.Function0;

/**
 * Initializer of {@link ProviderHolder2}'s lazy value: makes the {@link ProvidedInstance}.
 */
public final class TypeHolder implements Function0<ProvidedInstance> {
    @Override
    public ProvidedInstance invoke() {
        return new ProvidedInstance();
    }
}
