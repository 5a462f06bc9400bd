package app.core;

/** Store of the links the sync controller keeps in step. */
public interface LinkStore {
}
