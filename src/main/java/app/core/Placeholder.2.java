/*
 * Final class with no state; its only member is a public no-argument constructor.
 */
package app.core;

public final class Placeholder {
    public Placeholder() {
    }
}
