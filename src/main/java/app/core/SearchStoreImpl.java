package app.core;

/** The search store bound in the container, also handed out as SearchStore. */
public final class SearchStoreImpl implements SearchStore, Search {
}
