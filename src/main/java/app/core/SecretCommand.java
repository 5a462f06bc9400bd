/*
 * Each constant carries its typed key, an optional description and its access level.
 */
package app.core;

/** A command typed into search as "/key.arg.arg"; description is shown before it runs. */
public enum SecretCommand {
    /**
     * Typed as /shortcut followed by its dot-separated arguments.
     */
    SHORTCUT("shortcut", null, CommandAccess.PUBLIC);

    public final String key;
    public final String description;
    public final CommandAccess access;

    SecretCommand(String key, String description, CommandAccess access) {
        this.key = key;
        this.description = description;
        this.access = access;
    }
}
