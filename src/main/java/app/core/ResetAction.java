/*
 * The three answers the icon-pack reset sheet can return.
 */
package app.core;

/** Choices of the sheet asking what to do with individually set icons when the icon pack changes. */
public enum ResetAction {
    RESET,
    KEEP,
    ENABLE_ICON_ASSISTANT
}
