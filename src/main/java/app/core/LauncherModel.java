/*
 * Keeps the loaded apps in a copy-on-write list, so a reader can iterate while another thread adds
 * or replaces items without ConcurrentModificationException. The placed widgets sit in a plain
 * ArrayList inside WidgetState.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/** The launcher's shared model; the home screen reads the widgets placed on it from here. */
public class LauncherModel implements Tagged, ModelStore {
    public final WidgetState widgetState = new WidgetState();
    /** The launcher's apps, as loaded. */
    public final List<AbstractIconItem> apps = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** The widgets currently placed on the home screen, top first. */
    public static final class WidgetState {
        public final List<Object> widgets = new ArrayList<>();
    }
}
