package app.core;

/** Reorders items for the scroll repository. */
public interface Rearranger {
}
