package app.core;

/**
 * A dependency the preference screens are given and keep; no caller uses a member of it yet.
 */
public interface StoreBackend {
}
