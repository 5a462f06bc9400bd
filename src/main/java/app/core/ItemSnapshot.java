/*
 * Bundles a count, a feed item array and two raw lists, all fixed at construction and stored as
 * given, not copied.
 */
package app.core;

import java.util.ArrayList;

// The stored items the repository starts from: slot items, shortcut specs and pinned click specs.
public final class ItemSnapshot {
    public final int count;
    public final FeedItem[] feedItems;
    public final ArrayList jobs;
    public final ArrayList clicks;

    public ItemSnapshot(int count, FeedItem[] feedItems, ArrayList jobs, ArrayList clicks) {
        this.count = count;
        this.feedItems = feedItems;
        this.jobs = jobs;
        this.clicks = clicks;
    }
}
