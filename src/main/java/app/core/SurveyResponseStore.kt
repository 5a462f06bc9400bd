/*
 * Walks the question list, which comes from calling onSaved with the context. It suspends on each
 * popup until it closes and writes one SurveyResponse row right after each answer. An unanswered
 * question ends the walk: rows for questions already answered stay written, and later questions
 * are never asked.
 */
package app.core

import android.content.Context
import dralalio.launcher.savesystem.Database
import java.util.TimeZone

/**
 * The survey answers: each question the function builds is asked in turn, a choice question in a
 * sheet and a free-text question in a dialog, and every answer given is kept in the SurveyResponse
 * table for the next usage report. Gives false when a question was closed without an answer.
 */
class SurveyResponseStore(
    private val context: Context,
    private val popups: AppRepository,
    private val database: Database
) : SurveyResponseRepository {
    override suspend fun saveResponses(consent: Boolean, onSaved: ObjectFunction): Boolean {
        @Suppress("UNCHECKED_CAST")
        val questions = onSaved.apply(context) as List<SurveyQuestion>
        questions.forEachIndexed { index, question ->
            val entered = PackActionHandler()
            val chosen = if (question is SurveyChoiceQuestion) {
                // Position and total are 1-based, so the second of three questions passes 2 and 3.
                val closed = DialogPopup.awaitSheet(popups, SurveyQuestionBinder(question, index + 1, questions.size, emptyList<Any>(), entered))
                if (closed.items.isEmpty()) return false
                // The chosen options' type names joined by commas, so picking options of types A
                // and B stores "A,B".
                closed.items.joinToString(",") { (it as SurveyOption).type.name }
            } else {
                val answer = DialogPopup.awaitDialog(popups, SurveyQuestionBinder(question as SurveyTextQuestion, null, index + 1, questions.size, entered))
                // Any result except POSITIVE ends the survey. A text answer stores empty response
                // data, and its words go to response_text.
                if (answer != ActionSetupResult.POSITIVE) return false
                ""
            }
            val now = System.currentTimeMillis()
            // INSERT OR REPLACE makes SQLite replace any row that conflicts on a unique key.
            // upload_timestamp and flags start at 0. time_zone_offset is the default zone's offset
            // in milliseconds at that instant, for example 7200000 for UTC+2.
            database.getDatabase().execSQL(
                "INSERT OR REPLACE INTO SurveyResponse (question_type, question_text, question_reference, response_data, response_text, timestamp, time_zone_offset, upload_timestamp, flags) VALUES (?, ?, ?, ?, ?, ?, ?, 0, 0)",
                arrayOf<Any?>(question.type.name, question.title.toString(), question.id ?: "", chosen, (entered.value ?: "").toString(), now, TimeZone.getDefault().getOffset(now))
            )
        }
        return true
    }
}
