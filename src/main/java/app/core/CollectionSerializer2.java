/*
 * Implements SerialDescriptor for list-kind structures: one element slot, element names that are
 * decimal indices, and the single shared element descriptor returned for every valid index.
 * Nullable, inline and annotations are all fixed off or empty. Equality and hashing use the
 * element descriptor plus the subclass's serial name, so lists of the same element type under
 * different names differ.
 */
package app.core;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;

/**
 * Descriptor of a list-like collection: one element slot, named by index, whose elements all
 * share the element descriptor. Subclasses give the serial name.
 */
public abstract class CollectionSerializer2 implements SerialDescriptor {
    public final SerialDescriptor elementDescriptor;

    public CollectionSerializer2(SerialDescriptor elementDescriptor) {
        this.elementDescriptor = elementDescriptor;
    }

    @Override
    public abstract String getSerialName();

    @Override
    public SerialKind getKind() {
        return StructureKind.LIST.INSTANCE;
    }

    @Override
    public boolean isNullable() {
        return false;
    }

    @Override
    public boolean isInline() {
        return false;
    }

    @Override
    public List<Annotation> getAnnotations() {
        return Collections.emptyList();
    }

    @Override
    public int getElementsCount() {
        // A single slot stands for every element; getElementDescriptor still accepts any
        // non-negative index.
        return 1;
    }

    @Override
    public String getElementName(int index) {
        // Names are the index in decimal, so 3 gives "3" and getElementIndex can parse it back.
        return String.valueOf(index);
    }

    @Override
    public int getElementIndex(String name) {
        try {
            // A name like "x" fails parsing and is rethrown as IllegalArgumentException; "-1"
            // parses and is returned as is.
            return Integer.parseInt(name);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(name + " is not a valid list index");
        }
    }

    @Override
    public boolean isElementOptional(int index) {
        requireValidIndex(index);
        return false;
    }

    @Override
    public List<Annotation> getElementAnnotations(int index) {
        requireValidIndex(index);
        return Collections.emptyList();
    }

    @Override
    public SerialDescriptor getElementDescriptor(int index) {
        requireValidIndex(index);
        return elementDescriptor;
    }

    private void requireValidIndex(int index) {
        // Only negative indices are refused; index 5 passes even though getElementsCount is 1.
        if (index < 0) {
            throw new IllegalArgumentException("Illegal index " + index + ", " + getSerialName() + " expects only non-negative indices");
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CollectionSerializer2)) {
            return false;
        }
        CollectionSerializer2 that = (CollectionSerializer2) other;
        return elementDescriptor.equals(that.elementDescriptor) && getSerialName().equals(that.getSerialName());
    }

    @Override
    public int hashCode() {
        // Uses the same two parts as equals, so equal descriptors hash alike.
        return elementDescriptor.hashCode() * 31 + getSerialName().hashCode();
    }

    @Override
    public String toString() {
        return getSerialName() + "(" + elementDescriptor + ")";
    }
}
