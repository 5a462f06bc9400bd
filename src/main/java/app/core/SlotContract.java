package app.core;

/**
 * Marks a slot implementation (see AbstractSlot).
 */
public interface SlotContract {
}
