package app.core;

/**
 * A list view holder that binds its item into its own view; no caller uses a member of it.
 */
public interface BindableHolder {
}
