/*
 * Packs three callbacks into one ObjectFunction, picked by kind, and each of them reads the same
 * flag. Kind 0 sets up a DialogBuilder as a non-cancelable settings dialog and passes the flag to
 * its content binder. Kind 1 turns a Context into the list of usage-breaker survey questions.
 * Every other kind sets up the weather-location dialog. The dialog branches change the builder
 * they receive and return UnitResult.VALUE, while kind 1 returns the question list, so callers
 * must pass a DialogBuilder or a Context to match the kind.
 */
package app.core;

import android.content.Context;
import android.text.SpannableStringBuilder;

import dralalio.launcher.R;
import dralalio.launcher.usage.survey.SurveyQuestionType;
import dralalio.launcher.usage.survey.SurveyResponseType;

import java.util.List;

public final class SurveyDialogFunction implements ObjectFunction {
    /**
     * Picks the branch in apply: 0, 1, or any other value for the weather dialog.
     */
    public final int kind;
    /**
     * Its meaning depends on kind: it goes to the toggle binder for 0, keeps the continue question
     * for 1, and for the weather dialog picks the fixed-location title and drops the notice.
     */
    public final boolean flag;

    /**
     * Takes the flag first and the kind second, the reverse of the field order.
     */
    public SurveyDialogFunction(boolean flag, int kind) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object apply(Object obj) {
        // Returned by both dialog branches; kind 1 returns its list instead.
        UnitResult result = UnitResult.VALUE;
        boolean flag = this.flag;
        switch (this.kind) {
            case 0:
                DialogBuilder builder = (DialogBuilder) obj;
                builder.setTitle(builder.context.getText(R.string.icon_assistant));
                // Set directly on the builder's host before the content is attached, so this
                // dialog is built as not cancelable.
                builder.host.cancelable = false;
                builder.setContentView(R.layout.dialog_content_enable_setting, new AutocorrectToggleBinder(flag));
                return result;
            // The default label comes before case 1 in the source, but Java still sends kind 1 to
            // its own case; only kinds other than 0 and 1 reach this branch.
            default:
                DialogBuilder builder2 = (DialogBuilder) obj;
                // With flag true the title is weather_location_fixed and the body is the fixed
                // message alone; with flag false the title is weather_location and the body is the
                // message, a newline, then the notice.
                int titleRes = flag ? R.string.weather_location_fixed : R.string.weather_location;
                Context context = builder2.context;
                builder2.setTitle(context.getText(titleRes));
                builder2.tag = "WEATHER_LOCATION";
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(context.getText(R.string.weather_location_fixed_message));
                if (!flag) {
                    spannableStringBuilder.append('\n');
                    spannableStringBuilder.append(context.getText(R.string.weather_location_notice));
                }
                // The message text, an OK button and a link to choose the location manually are
                // added to the builder in this order.
                IntentLauncher.addText(builder2, spannableStringBuilder, 6);
                IntentLauncher.addButton(builder2, context.getText(R.string.button_okay), null, false, false, null, 62);
                IntentLauncher.addLink(builder2, context.getText(R.string.weather_location_fixed_choose_manually), null, 6);
                return result;
            case 1:
                // Each question is built from its type, its title and its option list; q1 and q2
                // use the same six-step scale from not at all to extremely, but each creates its
                // own SurveyOption objects.
                SurveyQuestionType q1Type = SurveyQuestionType.USAGE_BREAKER_AWARENESS;
                Context mainCtx = (Context) obj;
                CharSequence q1Title = mainCtx.getText(R.string.wi_survey_usage_breaker_awareness_title);
                SurveyResponseType r1Type = SurveyResponseType.NOT_AT_ALL;
                CharSequence opt1Label = mainCtx.getText(R.string.wi_survey_usage_breaker_option_not_at_all);
                SurveyOption opt1 = new SurveyOption(r1Type, opt1Label, 0, 12);
                SurveyResponseType r2Type = SurveyResponseType.SLIGHTLY;
                CharSequence opt2Label = mainCtx.getText(R.string.wi_survey_usage_breaker_option_slightly);
                SurveyOption opt2 = new SurveyOption(r2Type, opt2Label, 0, 12);
                SurveyResponseType r3Type = SurveyResponseType.SOMEWHAT;
                CharSequence opt3Label = mainCtx.getText(R.string.wi_survey_usage_breaker_option_somewhat);
                SurveyOption opt3 = new SurveyOption(r3Type, opt3Label, 0, 12);
                SurveyResponseType r4Type = SurveyResponseType.MODERATELY;
                CharSequence opt4Label = mainCtx.getText(R.string.wi_survey_usage_breaker_option_moderately);
                SurveyOption opt4 = new SurveyOption(r4Type, opt4Label, 0, 12);
                SurveyResponseType r5Type = SurveyResponseType.VERY;
                CharSequence opt5Label = mainCtx.getText(R.string.wi_survey_usage_breaker_option_very);
                SurveyOption opt5 = new SurveyOption(r5Type, opt5Label, 0, 12);
                SurveyResponseType r6Type = SurveyResponseType.EXTREMELY;
                CharSequence opt6Label = mainCtx.getText(R.string.wi_survey_usage_breaker_option_extremely);
                SurveyOption opt6 = new SurveyOption(r6Type, opt6Label, 0, 12);
                // listOf keeps the order given, so the options run from the weakest answer to the
                // strongest.
                List awarenessOptions = KoinGlobals.listOf(new SurveyOption[]{opt1, opt2, opt3, opt4, opt5, opt6});
                SurveyChoiceQuestion q1Question = new SurveyChoiceQuestion(q1Type, null, q1Title, null, null, awarenessOptions, 954);
                SurveyQuestionType q2Type = SurveyQuestionType.USAGE_BREAKER_REDUCE_UNWANTED;
                CharSequence q2Title = mainCtx.getText(R.string.wi_survey_usage_breaker_reduce_unwanted_phone_use_title);
                SurveyResponseType r7Type = SurveyResponseType.NOT_AT_ALL;
                CharSequence r7Label = mainCtx.getText(R.string.wi_survey_usage_breaker_option_not_at_all);
                SurveyOption r7Option = new SurveyOption(r7Type, r7Label, 0, 12);
                SurveyResponseType r8Type = SurveyResponseType.SLIGHTLY;
                CharSequence r8Label = mainCtx.getText(R.string.wi_survey_usage_breaker_option_slightly);
                SurveyOption r8Option = new SurveyOption(r8Type, r8Label, 0, 12);
                SurveyResponseType r9Type = SurveyResponseType.SOMEWHAT;
                CharSequence r9Label = mainCtx.getText(R.string.wi_survey_usage_breaker_option_somewhat);
                SurveyOption r9Option = new SurveyOption(r9Type, r9Label, 0, 12);
                SurveyResponseType r10Type = SurveyResponseType.MODERATELY;
                CharSequence r10Label = mainCtx.getText(R.string.wi_survey_usage_breaker_option_moderately);
                SurveyOption r10Option = new SurveyOption(r10Type, r10Label, 0, 12);
                SurveyResponseType r11Type = SurveyResponseType.VERY;
                CharSequence r11Label = mainCtx.getText(R.string.wi_survey_usage_breaker_option_very);
                SurveyOption r11Option = new SurveyOption(r11Type, r11Label, 0, 12);
                SurveyResponseType r12Type = SurveyResponseType.EXTREMELY;
                CharSequence r12Label = mainCtx.getText(R.string.wi_survey_usage_breaker_option_extremely);
                SurveyOption r12Option = new SurveyOption(r12Type, r12Label, 0, 12);
                List reduceOptions = KoinGlobals.listOf(new SurveyOption[]{r7Option, r8Option, r9Option, r10Option, r11Option, r12Option});
                SurveyChoiceQuestion q2Question = new SurveyChoiceQuestion(q2Type, null, q2Title, null, null, reduceOptions, 954);
                // q3 asks about phone use afterwards and offers three answers: more mindful, no
                // change and more frustrating.
                SurveyQuestionType q3Type = SurveyQuestionType.USAGE_BREAKER_PHONE_USAGE_AFTER;
                CharSequence q3Title = mainCtx.getText(R.string.wi_survey_usage_breaker_phone_usage_after_title);
                SurveyResponseType q3r1Type = SurveyResponseType.MORE_MINDFUL;
                CharSequence q3r1Label = mainCtx.getText(R.string.wi_survey_usage_breaker_phone_usage_option_more_mindful);
                SurveyOption q3Option1 = new SurveyOption(q3r1Type, q3r1Label, 0, 12);
                SurveyResponseType q3r2Type = SurveyResponseType.NO_CHANGE;
                CharSequence q3r2Label = mainCtx.getText(R.string.wi_survey_usage_breaker_phone_usage_option_no_change);
                SurveyOption q3Option2 = new SurveyOption(q3r2Type, q3r2Label, 0, 12);
                SurveyResponseType q3r3Type = SurveyResponseType.MORE_FRUSTRATING;
                CharSequence q3r3Label = mainCtx.getText(R.string.wi_survey_usage_breaker_phone_usage_option_more_frustrating);
                List phoneUsageOptions = KoinGlobals.listOf(new SurveyOption[]{q3Option1, q3Option2, new SurveyOption(q3r3Type, q3r3Label, 0, 12)});
                SurveyChoiceQuestion q3Question = new SurveyChoiceQuestion(q3Type, null, q3Title, null, null, phoneUsageOptions, 954);
                // q4 offers yes, maybe and no; it is always built but only kept when flag is true.
                SurveyQuestionType q4Type = SurveyQuestionType.USAGE_BREAKER_CONTINUE;
                CharSequence q4Title = mainCtx.getText(R.string.wi_survey_usage_breaker_continue_title);
                SurveyResponseType q4r1Type = SurveyResponseType.YES;
                CharSequence q4r1Label = mainCtx.getText(R.string.survey_yes_no_question_option_yes);
                SurveyOption q4Option1 = new SurveyOption(q4r1Type, q4r1Label, 0, 12);
                SurveyResponseType q4r2Type = SurveyResponseType.MAYBE;
                CharSequence q4r2Label = mainCtx.getText(R.string.survey_yes_no_question_option_maybe);
                SurveyOption q4Option2 = new SurveyOption(q4r2Type, q4r2Label, 0, 12);
                SurveyResponseType q4r3Type = SurveyResponseType.NO;
                CharSequence q4r3Label = mainCtx.getText(R.string.survey_yes_no_question_option_no);
                SurveyChoiceQuestion q4Question = new SurveyChoiceQuestion(q4Type, null, q4Title, null, null, KoinGlobals.listOf(new SurveyOption[]{q4Option1, q4Option2, new SurveyOption(q4r3Type, q4r3Label, 0, 12)}), 954);
                // With flag false this slot is null, and listOfNotNull below removes it.
                SurveyChoiceQuestion q4Optional = flag ? q4Question : null;
                // q5 is the only question with a description, the multiselect prompt, and the only
                // one built with 42 instead of 954 as its last argument.
                SurveyQuestionType q5Type = SurveyQuestionType.USAGE_BREAKER_IMPROVEMENTS;
                CharSequence q5Title = mainCtx.getText(R.string.wi_survey_usage_breaker_change_title);
                CharSequence q5Description = mainCtx.getText(R.string.survey_multiselect_question_prompt);
                SurveyResponseType q5r1Type = SurveyResponseType.NEED_CLARITY;
                CharSequence q5r1Label = mainCtx.getText(R.string.wi_survey_usage_breaker_change_option_need_clarity);
                SurveyOption q5Option1 = new SurveyOption(q5r1Type, q5r1Label, 0, 12);
                SurveyResponseType q5r2Type = SurveyResponseType.WANT_FEEDBACK;
                CharSequence q5r2Label = mainCtx.getText(R.string.wi_survey_usage_breaker_change_option_want_feedback);
                SurveyOption q5Option2 = new SurveyOption(q5r2Type, q5r2Label, 0, 12);
                SurveyResponseType q5r3Type = SurveyResponseType.MORE_INTRUSIVE;
                CharSequence q5r3Label = mainCtx.getText(R.string.wi_survey_usage_breaker_change_option_more_intrusive);
                SurveyOption q5Option3 = new SurveyOption(q5r3Type, q5r3Label, 0, 12);
                SurveyResponseType q5r4Type = SurveyResponseType.LESS_INTRUSIVE;
                CharSequence q5r4Label = mainCtx.getText(R.string.wi_survey_usage_breaker_change_option_less_intrusive);
                SurveyOption q5Option4 = new SurveyOption(q5r4Type, q5r4Label, 0, 12);
                SurveyResponseType q5r5Type = SurveyResponseType.MORE_CONTROL;
                CharSequence q5r5Label = mainCtx.getText(R.string.wi_survey_usage_breaker_change_option_more_control);
                SurveyChoiceQuestion q5Question = new SurveyChoiceQuestion(q5Type, null, q5Title, null, q5Description, KoinGlobals.listOf(new SurveyOption[]{q5Option1, q5Option2, q5Option3, q5Option4, new SurveyOption(q5r5Type, q5r5Label, 0, 12)}), 42);
                // The array fixes the order q1 to q5; listOfNotNull drops the null q4 slot, so
                // flag true gives five questions and flag false gives four: q1, q2, q3, q5.
                SurveyChoiceQuestion[] questions = new SurveyChoiceQuestion[]{q1Question, q2Question, q3Question, q4Optional, q5Question};
                return kotlin.collections.CollectionsKt.listOfNotNull(questions);
        }
    }
}
