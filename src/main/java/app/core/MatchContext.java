package app.core;

/** What a search match runs for: the search screen's result controller. */
public interface MatchContext {
}
