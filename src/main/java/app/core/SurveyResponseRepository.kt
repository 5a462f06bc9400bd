/*
 * The method suspends, so an implementation can await dialogs, as SurveyResponseStore does.
 */
package app.core

/** Stores survey answers; onSaved runs once they are kept. Gives whether they were saved. */
interface SurveyResponseRepository {
    suspend fun saveResponses(consent: Boolean, onSaved: ObjectFunction): Boolean
}
