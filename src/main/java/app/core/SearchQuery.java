package app.core;

/**
 * A search query handed to the screen stack with its text.
 */
public interface SearchQuery {
}
