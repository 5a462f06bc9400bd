package app.core;

/**
 * Request naming what a source should load.
 */
public interface LoadRequest {
}
