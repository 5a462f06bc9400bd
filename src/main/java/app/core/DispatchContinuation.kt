/*
 * Hands the launcher's result slots to SlotRunner with a callback that launches a slot; never
 * returns normally.
 */
package app.core

internal suspend fun awaitResultSlots(launcher: Launcher): Nothing =
    SlotRunner.awaitSlots(launcher.activityLauncher.resultSlots) { slot ->
        slot.launch()
    }
