package app.core;

/**
 * A settings collaborator the first-start flow is given and passes on; no caller uses a member of
 * it yet.
 */
public interface SettingsHelper {
}
