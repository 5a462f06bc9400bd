/*
 * Identifies where an update came from by an integer id fixed at construction.
 */
package app.core;

// Where an update message comes from.
public final class UpdateSource {
    public final int id;

    public UpdateSource(int id) {
        this.id = id;
    }
}
