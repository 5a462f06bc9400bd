/*
 * Keeps a reference to the owning chip input, so a bound chip reaches its listeners and its
 * callback.
 */
package app.core;

/** Binds one chip of a chip input. */
public final class ChipHolder {
    public final ChipInputOwner owner;

    public ChipHolder(ChipInputOwner owner) {
        this.owner = owner;
    }
}
