package app.core;

/**
 * Key under which the dependency container hands out the scrollbar and clock display
 * configuration; no caller uses a member of it.
 */
public interface ScrollbarConfig {
}
