/*
 * Names four game phases, UNDEFINED through FINISHED, in declaration order.
 */
package app.core;

public enum GamePhase {
    UNDEFINED,
    SETUP,
    MOVING,
    FINISHED;

    GamePhase() {
    }
}
