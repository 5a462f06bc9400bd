package app.core;

/** Column and spacing configuration of the app grid. */
public interface GridLayoutConfig {
}
