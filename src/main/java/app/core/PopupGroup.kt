/*
 * Pairs one item's popup blocks with its notifications; summary picks the first notification
 * flagged as a summary, or null when none is.
 */
package app.core

/** The entries and notifications shown in the popup of one item. */
class PopupGroup(val items: List<PopupModel>, val notifications: List<PopupNotification>) {
    val summary: PopupNotification? get() = notifications.firstOrNull { it.isSummary }
}
