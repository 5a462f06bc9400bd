/*
 * Holds the text of one suggested query as an immutable field.
 */
package app.core;

/**
 * A suggested search query offered under the search field.
 */
public final class QuerySuggestion {
    public final String query;

    public QuerySuggestion(String query) {
        this.query = query;
    }
}
