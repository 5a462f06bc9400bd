/*
 * Holds a stream representation's format, sources, config and descriptors, all fixed at
 * construction. Subclasses decide the cache key, the fallback segment index and the byte range of
 * the index.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * One representation of a media stream: its format, the base locations it can be loaded from, where
 * its segment index lies, and its descriptors.
 */
public abstract class BaseMediaItem {
    public final ItemEntry format;
    public final List sources;
    public final MediaConfig config;
    public final ArrayList descriptors;

    /**
     * The lists are stored by reference, not copied, so later changes made by the caller show up
     * in this item.
     */
    public BaseMediaItem(ItemEntry format, List sources, MediaConfig config, ArrayList descriptors) {
        this.format = format;
        this.sources = sources;
        this.config = config;
        this.descriptors = descriptors;
    }

    /** The key caching this item's data, or null to derive one from its location. */
    public abstract String getCacheKey();

    /** The segment index when it is not loaded from the index range, else null. */
    public abstract Duration getFallbackDuration();

    /** The byte range of the segment index, or null when there is none. */
    public abstract PlaybackRange getPrimaryRange();
}
