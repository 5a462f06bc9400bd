/*
 * Enum of requests for the search toolbar, posted through ToolbarRequests.
 */
package app.core;

/**
 * A request sent to the search toolbar.
 */
public enum ToolbarAction {
    SHOW_KEYBOARD_FOR_TOOLBAR_EDIT_TEXT
}
