package app.core;

/**
 * The colour picker screens are handed through DI: it shows a picker that starts at a colour and
 * reports the outcome.
 */
public interface ColorStore {
    /**
     * Shows the picker starting at color (null for none); onPicked gets the chosen colour, and
     * onCleared runs when the user picks none.
     */
    void pick(Integer color, ObjectFunction onPicked, ObjectFunction onCleared);
}
