/*
 * Adapts a DescriptorSource into the Function1 that a kotlinx serialization descriptor builder
 * expects for its elements block.
 */
package app.core;

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

/** The elements block of a class descriptor, filled by its source. */
public final class DescriptorBuilder implements kotlin.jvm.functions.Function1<Object, Object> {
    public final DescriptorSource source;
    public final int caseId;

    public DescriptorBuilder(DescriptorSource source, int caseId) {
        this.source = source;
        this.caseId = caseId;
    }

    @Override
    public Object invoke(Object builder) {
        // The argument must be a ClassSerialDescriptorBuilder or the cast throws. Unit is returned
        // so the function fits a Kotlin block that returns Unit.
        source.describe((ClassSerialDescriptorBuilder) builder);
        return kotlin.Unit.INSTANCE;
    }
}
