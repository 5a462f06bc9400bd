/*
 * Fixed set of screens a navigation node can show; equal values make two nodes one session.
 */
package app.core;

/**
 * Which screen a navigation session node shows; a node's identity, so two nodes for the same
 * screen are the same session.
 */
public enum ScreenType {
    HOME,
    SEARCH,
    ALL,
    ANYCON_VOTING,
    YEARLY_USAGE_STATS,
    ITEM_DETAILS,
    CUSTOM_ICON_OVERVIEW
}
