package app.core;

/**
 * The static side of {@link LayoutFactory}, read through {@code LayoutFactory.Companion}.
 */
public final class LayoutFactoryCompanion {
}
