/*
 * Immutable pair of a survey response type and the text entered with it.
 */
package app.core;

import dralalio.launcher.usage.survey.SurveyResponseType;

/** One given survey response: its type and the text entered with it, if any. */
public final class ResponseItem {
    public final SurveyResponseType type;
    public final String text;

    public ResponseItem(SurveyResponseType type, String text) {
        this.type = type;
        this.text = text;
    }
}
