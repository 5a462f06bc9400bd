package app.core;

/**
 * A data source the container hands out; callers run its database operation.
 */
public interface SearchSource extends Marker8 {
    /** Runs this source's database operation; it may throw an SQLException. */
    void execute();
}
