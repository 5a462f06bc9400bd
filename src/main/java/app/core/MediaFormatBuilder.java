/*
 * Mutable field holder filled in step by step; nothing is checked or validated.
 */
package app.core;

/**
 * Collects the values a media format is built from; unset values stay null or 0.
 */
public final class MediaFormatBuilder {
    public String mimeType;
    public int flags;
    /** Video size in pixels; -1 when unknown. */
    public int width = -1;
    public int height = -1;
}
