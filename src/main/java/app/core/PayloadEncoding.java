/*
 * Immutable: the name is set once and read as a public field.
 */
package app.core;

// Names the encoding of a transport payload.
public final class PayloadEncoding {
    public final String name;

    public PayloadEncoding(String name) {
        this.name = name;
    }
}
