package app.core;

/** Store of the launcher's item model handed to the app component. */
public interface ModelStore {
}
