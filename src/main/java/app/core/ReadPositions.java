/*
 * One process-wide ReadPosition; every user reads and moves the same offset.
 */
package app.core;

// Shared read position.
public final class ReadPositions {
    public static final ReadPosition SHARED = new ReadPosition();

    private ReadPositions() {
    }
}
