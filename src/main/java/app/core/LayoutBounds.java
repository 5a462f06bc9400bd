package app.core;

/** Layout bounds provider resolved for the weather and sync repositories. */
public interface LayoutBounds {
}
