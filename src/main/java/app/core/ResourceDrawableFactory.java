package app.core;

/** Companion of {@link ResourceDrawable}. */
public final class ResourceDrawableFactory {
}
