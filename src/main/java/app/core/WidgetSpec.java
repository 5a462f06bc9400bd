package app.core;

// Dependency of the look settings screen, provided by the container.
public interface WidgetSpec {
}
