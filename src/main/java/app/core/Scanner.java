package app.core;

/** Scans installed content on behalf of the retriever. */
public interface Scanner {
}
