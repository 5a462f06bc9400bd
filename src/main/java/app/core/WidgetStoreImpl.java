package app.core;

/** The widget store bound in the container, also handed out as WidgetStore. */
public final class WidgetStoreImpl implements WidgetStore {
}
