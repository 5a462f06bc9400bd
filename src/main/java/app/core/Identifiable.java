/*
 * Holds one immutable string; the constructor checks nothing, so a null identifier is stored as
 * given.
 */
package app.core;

/**
 * A report component that carries only an identifier, written out under the key "identifier".
 */
public final class Identifiable extends BaseComponent {
    public final String identifier;

    public Identifiable(String identifier) {
        this.identifier = identifier;
    }
}
