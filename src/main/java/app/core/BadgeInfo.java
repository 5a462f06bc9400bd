package app.core;

/**
 * What an icon source needs to badge an icon: the item the badge is for.
 */
public interface BadgeInfo {
}
