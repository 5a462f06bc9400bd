/*
 * The screens an activity may stand for, NONE for an activity without one.
 */
package app.core;

/**
 * The screens a launcher activity can stand for; a popup names the screen it belongs to, so it is
 * shown only while that screen's activity is in front.
 */
public enum ScreenName {
    /** An activity that shows no screen of its own. */
    NONE,
    HOME,
    SETTINGS,
    WALLPAPERS,
    ACCESS_DENIED
}
