/*
 * Immutable pair of a kind number and the owning holder, both fixed at construction.
 */
package app.core;

/**
 * The callback a ThreadLocalHolder creates for itself: a kind (0 for the holder's own) and the
 * holder it belongs to. Nothing in the code calls it, so nothing shows what it runs.
 */
public final class HolderFrameCallback {
    public final int kind;
    public final Object owner;

    public HolderFrameCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
