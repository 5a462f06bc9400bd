/*
 * Bundles the widget host and its listener so both reach widget views as one object.
 */
package app.core;

/** What widget views get from the container: the widget host and its callbacks. */
public final class WidgetDependencies {
    public final LauncherWidgetHost host;
    public final HostListener callbacks;

    public WidgetDependencies(LauncherWidgetHost host, HostListener callbacks) {
        this.host = host;
        this.callbacks = callbacks;
    }
}
