/*
 * Three icon modes; their declaration order fixes each ordinal.
 */
package app.core;

public enum IconAssistantMode {
    REPLACE_MANUALLY,
    USE_DEFAULT_ICONS,
    ENABLE_ICON_ASSISTANT
}
