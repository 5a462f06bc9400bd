/*
 * Plain constants with no fields; their declaration order sets each ordinal.
 */
package app.core;

/** Keys of the fixed rows of the app-icons sheet, so each row keeps its identity across rebuilds. */
public enum IconSheetKey {
    EDIT_ICONS,
    VOTING,
    RESULTS,
    LEARN_MORE,
    ASSISTANT
}
