package app.core;

/** The store of the home grid bound in the container. */
public final class GridStore implements ScreenConfig, LayoutBounds, LayoutStore, GridItemSource {
}
