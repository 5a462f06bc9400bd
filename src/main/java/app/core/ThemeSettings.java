/*
 * Lets a ThemeSettingsHost register so it is told when settings change.
 */
package app.core;

/**
 * Settings that the theme depends on; observers registered here are refreshed when they change.
 */
public interface ThemeSettings {

    void registerObserver(ThemeSettingsHost observer);
}
