/*
 * Free-text question that adds only a hint to the shared fields. SurveyResponseStore saves its
 * answer with empty response data and the typed text in response_text.
 */
package app.core;

import dralalio.launcher.usage.survey.SurveyQuestionType;

/** A survey question answered with free text. */
public final class SurveyTextQuestion extends SurveyQuestion {
    public final CharSequence hint;

    public SurveyTextQuestion(SurveyQuestionType type, String id, CharSequence title, CharSequence label, CharSequence description, CharSequence hint) {
        super(type, id, title, label, description);
        this.hint = hint;
    }
}
