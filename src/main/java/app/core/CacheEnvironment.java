package app.core;

/**
 * Where an image disk cache lives: the file backend and the directories it may use.
 */
public final class CacheEnvironment {
}
