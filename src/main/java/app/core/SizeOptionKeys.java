package app.core;

/** Decode option keys about sizes. */
public abstract class SizeOptionKeys {
    /** Largest size a decoded image may have; ORIGINAL means no limit. */
    public static final ImageTransition SIZE_LIMIT = new ImageTransition(ImageSize.ORIGINAL);
}
