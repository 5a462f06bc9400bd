/*
 * Keeps a widget view holder together with the host and host listener it works with, all fixed at
 * construction.
 */
package app.core;

/** Ties a widget view holder to the widget host and its callbacks. */
public final class WidgetPresenter {
    public final WidgetViewHolder holder;
    public final LauncherWidgetHost host;
    public final HostListener callbacks;

    public WidgetPresenter(WidgetViewHolder holder, LauncherWidgetHost host, HostListener callbacks) {
        this.holder = holder;
        this.host = host;
        this.callbacks = callbacks;
    }
}
