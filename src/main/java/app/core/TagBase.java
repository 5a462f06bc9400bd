/*
 * Abstract base whose only state is the id passed to its constructor, which stays fixed for the
 * tag's life.
 */
package app.core;

/**
 * Base of the kind tags of serial descriptors; each tag carries a numeric id.
 */
public abstract class TagBase {
    public final int tagId;

    public TagBase(int tagId) {
        this.tagId = tagId;
    }
}
