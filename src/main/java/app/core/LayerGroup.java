/*
 * Implementations pass the given progress unchanged to every child, so all children animate
 * together.
 */
package app.core;

/**
 * A layer holding the layers below it; setting its progress moves every child to the same point
 * of the animation.
 */
public interface LayerGroup extends ContentLayer {
    void setProgress(float progress);
}
