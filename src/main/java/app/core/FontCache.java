package app.core;

/** The cache of loaded fonts bound in the container. */
public final class FontCache {
}
