package app.core;

/** What the home tiles that take part in the list's gestures (the custom and widget tiles) report to. */
public interface TileListener {
}
