package app.core;

/**
 * An available launcher update, as handed to update listeners and the update notice.
 */
public interface UpdateInfo {
}
