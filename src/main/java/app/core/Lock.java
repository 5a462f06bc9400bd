package app.core;

/**
 * An object used only as a monitor, to guard a holder's state with synchronized blocks.
 */
public final class Lock {
}
