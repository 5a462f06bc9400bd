/*
 * Declares three flag constants; declaration order fixes their ordinal values and the order of
 * values().
 */
package app.core;

public enum ShortcutFlag {
  ALL_LABELS,
  ALL_ICONS,
  APP_ALL_PROPERTIES
}
