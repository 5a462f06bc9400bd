/*
 * Two constants; PUBLIC has ordinal 0 and INTERNAL_ONLY 1, so reordering changes ordinals.
 */
package app.core;

/** Who may run a secret command. */
public enum CommandAccess {
    PUBLIC,
    INTERNAL_ONLY
}
