package app.core;

/** Clock helper registered as a shared component; it carries no state of its own. */
public final class ClockHelper implements SettingsApp {
}
