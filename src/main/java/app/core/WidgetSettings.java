package app.core;

/** The widget settings the widget binder reads. */
public interface WidgetSettings {
}
