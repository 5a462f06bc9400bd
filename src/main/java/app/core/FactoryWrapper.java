/*
 * Every descriptor method first calls original(), which runs the provider on first use and caches
 * the result, then forwards the call unchanged. The provider's result is cast to SerialDescriptor,
 * so any other type fails on first use. A null result is not cached, so the provider runs again
 * next time, and the forwarded call itself fails.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

import java.lang.annotation.Annotation;
import java.util.List;

/**
 * A serial descriptor taken from its provider on first use and delegated to from then on, so
 * descriptors that refer to each other can be declared before they exist.
 */
public final class FactoryWrapper implements SerialDescriptor {
    public final kotlin.jvm.functions.Function0 provider;
    private SerialDescriptor original;

    public FactoryWrapper(kotlin.jvm.functions.Function0 provider) {
        this.provider = provider;
    }

    /**
     * Nothing runs at construction, so the provider may refer to descriptors that are still being
     * built.
     */
    private SerialDescriptor original() {
        if (original == null) {
            original = (SerialDescriptor) provider.invoke();
        }
        return original;
    }

    @Override
    public String getSerialName() {
        return original().getSerialName();
    }

    @Override
    public SerialKind getKind() {
        return original().getKind();
    }

    @Override
    public int getElementsCount() {
        return original().getElementsCount();
    }

    @Override
    public String getElementName(int index) {
        return original().getElementName(index);
    }

    @Override
    public int getElementIndex(String name) {
        return original().getElementIndex(name);
    }

    @Override
    public List<Annotation> getElementAnnotations(int index) {
        return original().getElementAnnotations(index);
    }

    @Override
    public SerialDescriptor getElementDescriptor(int index) {
        return original().getElementDescriptor(index);
    }

    @Override
    public boolean isElementOptional(int index) {
        return original().isElementOptional(index);
    }
}
