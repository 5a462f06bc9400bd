package app.core;

/**
 * Companion object of PackedId; it holds no state.
 */
public final class PackedIdFactory {
}
