/*
 * One selectable survey answer. label and hint are set once to the same references as text and
 * subtitle.
 */
package app.core;

import dralalio.launcher.usage.survey.SurveyResponseType;

/**
 * One answer a survey question offers: its response type, label, optional subtitle and icon.
 */
public final class SurveyOption {
    public final SurveyResponseType type;
    public final CharSequence text;
    public final CharSequence subtitle;
    public final int iconRes;
    /** Same as text and subtitle. */
    public final CharSequence label, hint;

    public SurveyOption(SurveyResponseType type, CharSequence text, CharSequence subtitle, int iconRes) {
        this.type = type;
        this.text = text;
        this.subtitle = subtitle;
        this.iconRes = iconRes;
        this.label = text;
        this.hint = subtitle;
    }

    /** Without a subtitle; defaults bit 8 leaves iconRes 0. */
    public SurveyOption(SurveyResponseType type, CharSequence text, int iconRes, int defaults) {
        // Only bit 8 of defaults is read. A defaults of 8 or 9 gives iconRes 0, while 0 or 1 keeps
        // the given icon. subtitle, and with it hint, is null.
        this(type, text, null, (defaults & 8) != 0 ? 0 : iconRes);
    }
}
