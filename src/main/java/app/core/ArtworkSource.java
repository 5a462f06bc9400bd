package app.core;

/**
 * Where an artwork record came from; records carry it opaquely.
 */
public interface ArtworkSource {
}
