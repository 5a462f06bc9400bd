/*
 * Holds eleven collaborators of the main screen as public final fields, each assigned once from
 * the constructor. It has no methods, so its only role is to carry these references for code that
 * reads the fields.
 */
package app.core;

/** Presenter of the main screen. */
public final class MainPresenter {
    /**
     * The scope is passed in rather than created here, so its lifetime and cancellation belong to
     * whoever supplied it.
     */
    public final kotlinx.coroutines.CoroutineScope scope;
    public final Marker2 marker;
    public final Tagged tagged;
    public final PopupFactory popupFactory;
    public final dralalio.launcher.theming.ColorPalette palette;
    public final MarkerInterface markerInterface;
    public final BadgeStore badgeStore;
    public final ClockStore clockStore;
    public final NotificationStore notifications;
    public final DiagnosticsStore diagnostics;
    public final LocaleStore locales;

    /**
     * Each argument is stored as given without null checks, so a null collaborator only shows up
     * when some code uses that field.
     */
    public MainPresenter(kotlinx.coroutines.CoroutineScope scope, Marker2 marker, Tagged tagged, PopupFactory popupFactory, dralalio.launcher.theming.ColorPalette palette, MarkerInterface markerInterface, BadgeStore badgeStore, ClockStore clockStore, NotificationStore notifications, DiagnosticsStore diagnostics, LocaleStore locales) {
        this.scope = scope;
        this.marker = marker;
        this.tagged = tagged;
        this.popupFactory = popupFactory;
        this.palette = palette;
        this.markerInterface = markerInterface;
        this.badgeStore = badgeStore;
        this.clockStore = clockStore;
        this.notifications = notifications;
        this.diagnostics = diagnostics;
        this.locales = locales;
    }
}
