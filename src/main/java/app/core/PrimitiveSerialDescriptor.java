/*
 * A kotlinx.serialization descriptor for a primitive type, identified only by its serial name and
 * PrimitiveKind. It is never nullable or inline, has no annotations and reports zero elements.
 * Every per-element query throws IllegalStateException through throwNoElements. equals and
 * hashCode both use the name and the kind, so two descriptors with the same name but different
 * kinds are not equal.
 */
package app.core;

import java.util.List;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class PrimitiveSerialDescriptor implements SerialDescriptor {
    public final String serialName;
    public final PrimitiveKind kind;

    @Override
    public final boolean isNullable() {
        return false;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final List getAnnotations() {
        // This returns the shared empty list rather than a new one on each call.
        return EmptyCollections.EMPTY_LIST;
    }

    @Override
    public final List getElementAnnotations(int index) {
        throwNoElements();
        // This line is never reached, because throwNoElements always throws; it only lets the
        // method end without a return value.
        throw null;
    }

    @Override
    public final int getElementsCount() {
        return 0;
    }

    @Override
    public final String getElementName(int i) {
        throwNoElements();
        throw null;
    }

    public final void throwNoElements() {
        // The message names the serial name, which shows which primitive was wrongly asked for an
        // element.
        throw new IllegalStateException("Primitive descriptor " + this.serialName
                + " does not have elements");
    }

    @Override
    public final int getElementIndex(String name) {
        throwNoElements();
        throw null;
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int index) {
        throwNoElements();
        throw null;
    }

    @Override
    public final boolean isElementOptional(int index) {
        throwNoElements();
        throw null;
    }

    @Override
    public final PrimitiveKind getKind() {
        return this.kind;
    }

    @Override
    public final String getSerialName() {
        return this.serialName;
    }

    @Override
    public final String toString() {
        return Strings.appendStringAndChar(new StringBuilder("PrimitiveDescriptor("),
                this.serialName,
                ')');
    }

    @Override
    public final int hashCode() {
        // For example, the result is kind.hashCode() * 31 + name.hashCode(), and int overflow
        // wraps silently.
        int rawHashCode = this.serialName.hashCode();
        return this.kind.hashCode() * 31 + rawHashCode;
    }

    @Override
    public final boolean equals(Object other) {
        // Same instance short-circuits to true; null or any other type falls through to false.
        if (this != other) {
            if (other instanceof PrimitiveSerialDescriptor) {
                PrimitiveSerialDescriptor otherSerialName = (PrimitiveSerialDescriptor) other;

                if (ObjectUtils.equal(this.serialName, otherSerialName.serialName)) {
                    PrimitiveKind otherKind = otherSerialName.kind;

                    if (ObjectUtils.equal(this.kind, otherKind)) {
                        return true;
                    }
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public PrimitiveSerialDescriptor(String serialName, PrimitiveKind kind) {
        this.serialName = serialName;
        this.kind = kind;
    }
}
