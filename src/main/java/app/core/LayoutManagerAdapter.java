package app.core;

/**
 * Layout source that an {@link OrientationHelper} can measure in place of a RecyclerView layout
 * manager.
 */
public interface LayoutManagerAdapter {
}
