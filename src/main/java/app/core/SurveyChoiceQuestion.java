/*
 * Choice question whose three switches are read once from flagMask in the constructor, each on
 * when its bit is clear. With flagMask 0 all three are on. With 384 (128 + 256) only allowDecline
 * is on. Other bits are ignored, and the options list is kept as given.
 */
package app.core;

import dralalio.launcher.usage.survey.SurveyQuestionType;

import java.util.List;

/**
 * A survey question answered by picking from options. A clear bit 128 of flagMask makes it
 * multi-select, a clear bit 256 adds an Other option with a text input and a clear bit 512 adds a
 * Decline to answer option.
 */
public final class SurveyChoiceQuestion extends SurveyQuestion {
    public final List options;
    public final boolean multiSelect;
    public final boolean allowOther;
    public final boolean allowDecline;

    public SurveyChoiceQuestion(SurveyQuestionType type, String id, CharSequence title, CharSequence label, CharSequence description, List options, int flagMask) {
        super(type, id, title, label, description);
        this.options = options;
        this.multiSelect = (flagMask & 128) == 0;
        this.allowOther = (flagMask & 256) == 0;
        this.allowDecline = (flagMask & 512) == 0;
    }
}
