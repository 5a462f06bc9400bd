/*
 * Immutable holder for one feed item's text, type, link and size fields, each set once by the
 * constructor.
 */
package app.core;

public final class FeedEntry {
    public final long timestamp;
    public final String title;
    public final String subtitle;
    public final MessageType type;
    public final String source;
    public final String summary;
    public final int width;
    public final int height;
    public final String author;
    public final String description;
    public final String link;

    /**
     * Values are stored as given, with no null checks or validation.
     */
    public FeedEntry(long timestamp2, String title2, String subtitle2, MessageType type2, String source2, String summary2, int width2, int height2, String author2, String description2, String link2) {
        this.timestamp = timestamp2;
        this.title = title2;
        this.subtitle = subtitle2;
        this.type = type2;
        this.source = source2;
        this.summary = summary2;
        this.width = width2;
        this.height = height2;
        this.author = author2;
        this.description = description2;
        this.link = link2;
    }

}
