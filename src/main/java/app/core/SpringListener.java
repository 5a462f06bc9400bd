/*
 * A callback told whether the spring was canceled and the value it stopped at.
 */
package app.core;

/**
 * Told when a {@link PositionSpring} comes to rest.
 */
public interface SpringListener {
    void onSpringEnd(PositionSpring animation, boolean canceled, float finalValue);
}
