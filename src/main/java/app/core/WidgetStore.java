package app.core;

/** Store of the placed widgets' state. */
public interface WidgetStore {
}
