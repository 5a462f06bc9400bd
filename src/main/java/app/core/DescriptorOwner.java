/*
 * Extends the plugin-generated descriptor to keep its serializer in a field, plus a lazily built
 * list of type-parameter descriptors produced by a DescriptorProvider.
 */
package app.core;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * A plugin-generated serial descriptor that keeps its generated serializer and, computed on first
 * use, its type parameter descriptors, where {@link DescriptorProvider} reads them.
 */
public class DescriptorOwner extends PluginGeneratedSerialDescriptor {
    public final GeneratedSerializer generatedSerializer;
    /**
     * lazy runs the provider once, on the first read of descriptors, in the default synchronized
     * mode. Field initializers run after the super constructor, so this field is still null while
     * that constructor runs.
     */
    public final kotlin.Lazy descriptors = kotlin.LazyKt.lazy(new DescriptorProvider(this, 1));

    public DescriptorOwner(String serialName, GeneratedSerializer generatedSerializer, int elementsCount) {
        super(serialName, generatedSerializer, elementsCount);
        this.generatedSerializer = generatedSerializer;
    }
}
