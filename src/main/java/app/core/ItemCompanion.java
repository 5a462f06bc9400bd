/*
 * A single shared instance exposed through the static Companion field; it holds no state.
 */
package app.core;

// Companion holder of fixed-height items.
public final class ItemCompanion {
    public static final ItemCompanion Companion = new ItemCompanion();
}
