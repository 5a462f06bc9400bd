/*
 * Holds one command group, fixed at construction, for the settings to read.
 */
package app.core;

// Supplies the hidden command group of the settings.
public final class SecretActionProvider {
    public final CommandGroup group;

    public SecretActionProvider(CommandGroup group) {
        this.group = group;
    }
}
