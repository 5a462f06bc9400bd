package app.core;

/** The icon pack store bound in the container, also handed out as IconPackStore. */
public final class IconPackStoreImpl implements IconPackStore {
}
