package app.core;

/** Indexes the launcher items for lookups by the page and home controllers. */
public interface Indexer {
}
