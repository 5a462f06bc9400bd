package app.core;

/** Search query service shared by the retriever and the search controller. */
public interface Query {
}
