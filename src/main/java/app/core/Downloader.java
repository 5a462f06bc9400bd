package app.core;

/**
 * Dependency key for the downloader handed to screens and tiles; callers only pass it on.
 */
public interface Downloader {
}
