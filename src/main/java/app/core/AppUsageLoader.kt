package app.core

import kotlin.time.DurationUnit

/**
 * Maps each [RankedItem] to its stored [AppUseId], creating any that are missing,
 * and stores the resulting [AppUsage] rows.
 */
class AppUsageLoader(
    private val dao: FeatureT,
    private val idToDuration: Collection<RankedItem>,
    private val duration: Int
) {
    suspend fun load() {
        // Map each id to the corresponding usage value, by checking [idToDuration].
        // If one doesn't exist in the database, then create it.
        // If one doesn't exist in our provided map, then don't include.

        val listOfUsageStats = dao.getAllAppUseIds()

        // Mutable map for quick lookup.
        val ids = mutableMapOf<String, Long>()
        for (usage in listOfUsageStats) {
            ids[usage.key] = usage.value
        }

        // Rows are built only for items in idToDuration; stored ids with no matching item produce
        // no row.
        val rangeValues = idToDuration.map {
            // getOrPut inserts only keys not already stored, and caches the new id so a repeated
            // key in idToDuration is inserted once.
            val usageValue = ids.getOrPut(it.key) {
                // New item, create it in the database.
                val x = AppUseId(it.key, 0)
                dao.insertAppUseId(x)
            }

            AppUsage(
                duration = duration,
                usageId = usageValue,
                usageKey = it.label,
                usageValue = DurationUtil.convert(it.duration, DurationUnit.MILLISECONDS)
            )
        }

        // Store the usage values.
        dao.insertUsages(rangeValues)
    }
}
