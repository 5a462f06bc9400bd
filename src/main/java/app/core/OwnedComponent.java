/*
 * Gives subclasses a final reference to their owner, set once in the constructor.
 */
package app.core;

/**
 * Base of a component that belongs to a {@link ComponentOwner}; keeps the owner for subclasses.
 */
public abstract class OwnedComponent {
    public final ComponentOwner owner;

    public OwnedComponent(ComponentOwner owner) {
        this.owner = owner;
    }
}
