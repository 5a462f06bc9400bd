/*
 * Declares one suspending call that loads the text describing collected analytics.
 */
package app.core

/** Describes what analytics data is collected. */
interface AnalyticsRepository {
    suspend fun loadAnalyticsInfo(): CharSequence
}
