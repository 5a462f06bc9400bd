package app.core;

/**
 * The kind of network a logged event was sent over (mobile, wifi, ...).
 */
public interface NetworkType {
}
