package app.core;

/** Source of the items laid out in the app grid. */
public interface GridItemSource {
}
