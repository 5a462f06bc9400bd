/*
 * Holds one untyped reference, fixed at construction.
 */
package app.core;

/**
 * An animation running on one list item; holder is the item's binding.
 */
public final class HolderAnimation {
    public final Object holder;

    public HolderAnimation(Object holder) {
        this.holder = holder;
    }
}
