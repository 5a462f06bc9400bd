package app.core;

/** Store of the search settings and history. */
public interface SearchStore {
}
