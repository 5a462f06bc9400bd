package app.core;

/**
 * The notification store that popups, notification rows and feature settings are handed through
 * DI; the store that keeps the entries per item (SettingsRepository) implements it.
 */
public interface IconCache2 {
    /** The notifications of the item key as a popup group, or null when there are none. */
    PopupGroup findGroup(ProfileQuery key);

    /** The first notification of the item, or null. */
    PopupNotification notificationFor(AbstractIconItem item);
}
