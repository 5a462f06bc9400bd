package app.core;

/**
 * Key of an extra value in ExtrasBase; keys compare by identity.
 */
public interface ExtrasKey {
}
