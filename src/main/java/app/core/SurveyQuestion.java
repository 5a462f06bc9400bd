/*
 * Shared fields of every survey question, set once by the choice and text subclasses through the
 * protected constructor. SurveyResponseStore writes the type's name, the title's text and the id,
 * storing an empty string when the id is null.
 */
package app.core;

import dralalio.launcher.usage.survey.SurveyQuestionType;

/**
 * One question of a survey: which question it is, its id, its title, a short label and an optional
 * description shown under the title.
 */
public abstract class SurveyQuestion {
    public final SurveyQuestionType type;
    public final String id;
    public final CharSequence title;
    public final CharSequence label;
    public final CharSequence description;

    protected SurveyQuestion(SurveyQuestionType type, String id, CharSequence title, CharSequence label, CharSequence description) {
        this.type = type;
        this.id = id;
        this.title = title;
        this.label = label;
        this.description = description;
    }
}
