package app.core;

/** Store of the user's folder and icon overrides; the default store tells whether overrides are enabled. */
public interface FolderStore {
}
