package app.core;

/**
 * The font settings service that screens and drawables are handed through DI; FontManager
 * implements it, and callers reach the fonts by casting to FontManager, so it declares no members.
 */
public interface AppUsageInfo {
}
