package app.core;

/**
 * A layer of an animation that shape contents are drawn into.
 */
public interface ContentLayer {
}
