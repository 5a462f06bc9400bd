package app.core;

/**
 * Companion object of FeedItem; it holds no members.
 */
public final class FeedItemCompanion {
}
