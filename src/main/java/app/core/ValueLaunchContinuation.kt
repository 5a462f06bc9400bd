/*
 * Reads the launcher state's current value and suspends on its load.
 */
package app.core

internal suspend fun loadSearchValue(source: CommandHost): Any? {
    val state = source.launcherState.value
    return state.load()
}
