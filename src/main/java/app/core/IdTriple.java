/*
 * Serializable value of an Integer, a String and an Integer, compared and hashed field by field so
 * it can act as a map or set key.
 */
package app.core;

import java.io.Serializable;

public final class IdTriple implements Serializable {
    public final Integer first;
    public final String second;
    public final Integer third;

    public IdTriple(Integer first, String second, Integer third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IdTriple)) {
            return false;
        }
        IdTriple other = (IdTriple) obj;
        // This instance's fields must be non-null, or equals and hashCode throw
        // NullPointerException.
        return this.first.equals(other.first) && this.second.equals(other.second) && this.third.equals(other.third);
    }

    @Override
    public final int hashCode() {
        // Combines as (31*h1 + h2)*31 + h3, so equal triples always hash equally.
        int result = this.first.hashCode() * 31;
        return this.third.hashCode() + ((this.second.hashCode() + result) * 31);
    }

    @Override
    public final String toString() {
        return "(" + this.first + ", " + this.second + ", " + this.third + ")";
    }
}
