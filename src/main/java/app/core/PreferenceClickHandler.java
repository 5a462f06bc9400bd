/*
 * Both methods default to false, so implementers override only the row type they handle.
 */
package app.core;

// Click handler of a settings row; answering true consumes the click.
public interface PreferenceClickHandler {
    default boolean handlePreference(SettingItem preference) {
        return false;
    }

    default boolean onPreferenceClicked(SettingsEntry preference) {
        return false;
    }
}
