/*
 * Callback that adds a descriptor's elements to the given ClassSerialDescriptorBuilder;
 * DescriptorBuilder calls it.
 */
package app.core;

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

/** Adds the elements of a serial descriptor. */
public interface DescriptorSource {
    void describe(ClassSerialDescriptorBuilder builder);
}
