/*
 * All three fields are final, set once and may be null; equality is by identity, because equals is
 * not overridden.
 */
package app.core;

// A holder of three optional values.
public final class Placeholder8 {
    public final Object first;
    public final Object second;
    public final Object third;

    public Placeholder8(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
