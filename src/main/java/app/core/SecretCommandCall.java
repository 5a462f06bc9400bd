/*
 * Immutable pairing of one command with its argument list, kept as given without copying.
 */
package app.core;

import java.util.List;

/** A secret command with the arguments it was typed with. */
public final class SecretCommandCall {
    public final SecretCommand command;
    public final List<String> arguments;

    public SecretCommandCall(SecretCommand command, List<String> arguments) {
        this.command = command;
        this.arguments = arguments;
    }
}
