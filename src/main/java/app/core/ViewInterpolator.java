package app.core;

/**
 * The values a transition captured for one view at its start or end state.
 */
public interface ViewInterpolator {
}
