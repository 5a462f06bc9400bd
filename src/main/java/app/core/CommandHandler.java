/*
 * Reaches the validator through owner.validator; both links are final fields set once in
 * constructors.
 */
package app.core;

/** Handles an address command of its owner, which holds the validator for it. */
public final class CommandHandler {
    public final Owner owner;

    public CommandHandler(Owner owner) {
        this.owner = owner;
    }

    /** The owner of the command and its validator. */
    public static final class Owner {
        public final UriValidator validator;

        public Owner(UriValidator validator) {
            this.validator = validator;
        }
    }
}
