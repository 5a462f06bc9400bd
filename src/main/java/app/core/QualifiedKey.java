/*
 * Identifies a component by qualifier and type together, so the same type under two qualifiers
 * gives two distinct map keys.
 */
package app.core;

import java.util.Objects;

/**
 * A component type together with the qualifier annotation that tells its instances apart.
 */
public final class QualifiedKey {
    public final Class<?> qualifier;
    public final Class<?> type;

    public QualifiedKey(Class<?> qualifier, Class<?> type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        // Both fields must be non-null, since qualifier.equals is called directly; hashCode hashes
        // the same pair, so equal keys hash alike.
        return other instanceof QualifiedKey && qualifier.equals(((QualifiedKey) other).qualifier)
                && type.equals(((QualifiedKey) other).type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(qualifier, type);
    }
}
