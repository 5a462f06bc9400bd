/*
 * Runs one of many small tasks through a single apply call, picked by an index fixed at
 * construction. Some branches configure a DialogBuilder or BottomSheet passed in (survey prompts,
 * backup screens, error and success messages) and return UnitResult.VALUE. Others take a Context
 * and build something new: an icon background and foreground pair, a tinted drawable, or a
 * phone-satisfaction survey question. The rest read a single value from the given item. Which type
 * obj must be depends entirely on the index, and the only state is that index, so one instance
 * gives the same kind of result on every call.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.usage.survey.SurveyQuestionType;
import dralalio.launcher.usage.survey.SurveyResponseType;

import java.util.List;

import np.NPFog;

// One function object per index; each index builds or reads something different.
public final class ActionDispatcher4 implements ObjectFunction {
    /**
     * Set once in the constructor and never changed; it alone picks the branch in apply. No range
     * check is made, so any value outside 0 to 28, negative ones included, falls through to the
     * default branch.
     */
    public final int index;

    public ActionDispatcher4(int i) {
        this.index = i;
    }

    /**
     * Casts obj to whatever type the current index expects, so any other type throws
     * ClassCastException. A null argument passes the cast and fails on its first dereference,
     * except in branch 23, which ignores obj, and branch 27, which tests for null.
     */
    @Override
    public final Object apply(Object obj) {
        // Shared return value for branches that only configure the object they were given, so
        // callers get this marker instead of a built result.
        UnitResult unit = UnitResult.VALUE;
        switch (this.index) {
            case 0:
                // Plain success dialog with a fixed English title rather than a string resource,
                // and an OK button whose listener is null.
                DialogBuilder dialogBuilder = (DialogBuilder) obj;
                dialogBuilder.setTitle("Success");
                IntentLauncher.setPositiveButton(dialogBuilder, dialogBuilder.context.getText(R.string.button_okay), null, false, false, null, 62);
                return unit;
            case 1:
                return ((ListDivider) obj).text;
            case 2:
                // The ShortcutItem is held through its AbstractIconItem supertype to read
                // stringKey and position; for example, key "notes" at position 3 gives "notes
                // (3)".
                AbstractIconItem shortcutItem = (ShortcutItem) obj;
                return shortcutItem.stringKey + " (" + shortcutItem.position + ')';
            case 3:
                Context context = (Context) obj;
                // Opaque white background (-1 is 0xFFFFFFFF as an ARGB color int) paired with a
                // drawable loaded from this context; case 4 differs only in the drawable id.
                Drawable drawable = context.getDrawable(NPFog.d(2143161469));
                return new DrawablePair(new ColorDrawable(-1), drawable, true, 8);
            case 4:
                Context context2 = (Context) obj;
                Drawable drawable2 = context2.getDrawable(NPFog.d(2143161411));
                return new DrawablePair(new ColorDrawable(-1), drawable2, true, 8);
            case 5:
                Context context3 = (Context) obj;
                Drawable drawable3 = context3.getDrawable(NPFog.d(2143161410));
                // Same pair shape, but the background color comes from the wolfram_alpha color
                // resource instead of white.
                int color = ColorResolver.resolveColor(context3, R.color.wolfram_alpha);
                return new DrawablePair(new ColorDrawable(color), drawable3, true, 8);
            case 6:
                Context context4 = (Context) obj;
                // Ocean background with the launcher foreground icon. Case 7 builds an identical
                // pair, but each branch is written out separately, so a change to one does not
                // reach the other.
                return new DrawablePair(new ColorDrawable(ColorResolver.resolveColor(context4, R.color.ocean)), context4.getDrawable(R.drawable.ic_launcher_foreground), true, 8);
            case 7:
                Context context5 = (Context) obj;
                return new DrawablePair(new ColorDrawable(ColorResolver.resolveColor(context5, R.color.ocean)), context5.getDrawable(R.drawable.ic_launcher_foreground), true, 8);
            case 8:
                Context context6 = (Context) obj;
                Drawable drawable6 = context6.getDrawable(NPFog.d(2143161479));
                // The tint comes from the onBackgroundColor theme attribute. The drawable is
                // wrapped with DrawableCompat before setTint, and the wrapper is what gets
                // returned, so callers receive the tinted object rather than the raw drawable.
                int tint = ColorResolver.resolveThemeColor(context6, R.attr.onBackgroundColor, null, 6);
                Drawable wrapped = androidx.core.graphics.drawable.DrawableCompat.wrap(drawable6);
                androidx.core.graphics.drawable.DrawableCompat.setTint(wrapped, tint);
                return wrapped;
            case 9:
                // Configures the sheet in place: a title, the sapling icon and a cancel option.
                // Then come two descriptive items, a count-me-in action and a no-thanks secondary
                // button.
                BottomSheet bottomSheet = (BottomSheet) obj;
                Context context7 = bottomSheet.context;
                bottomSheet.setTitle(context7.getText(R.string.wi_survey_onboarding_tip_message));
                bottomSheet.iconRes = R.drawable.ic_ip_act_sapling;
                bottomSheet.showCancel = true;
                // Each item gets its own new Object() as its first argument, so no two items share
                // that value.
                SheetHelpers.addActionItem(bottomSheet, new Object(), context7.getText(R.string.wi_survey_onboarding_dialog_opinion_title), context7.getText(R.string.wi_survey_onboarding_dialog_opinion_description), bottomSheet.resolveIcon(R.drawable.ic_ip_cat_text_messaging), null, false, 880);
                SheetHelpers.addActionItem(bottomSheet, new Object(), context7.getText(R.string.wi_survey_onboarding_dialog_surveys_title), context7.getText(R.string.wi_survey_onboarding_dialog_surveys_description), bottomSheet.resolveIcon(R.drawable.ic_ip_act_survey), null, false, 880);
                SheetHelpers.addMessageWithAction(bottomSheet, context7.getText(R.string.button_count_me_in), null, 6);
                bottomSheet.addSecondaryButton(context7.getText(R.string.button_no_thanks), null);
                return unit;
            case 10:
                Context context8 = (Context) obj;
                // Six options, from very dissatisfied to very satisfied. Only the two extremes use
                // the constructor that takes a description; the middle four pass just a label and
                // an icon.
                List list = kotlin.collections.CollectionsKt.listOf(new SurveyOption[]{new SurveyOption(SurveyResponseType.VERY_DISSATISFIED, context8.getText(R.string.wi_survey_phone_satisfaction_option_very_dissatisfied), context8.getText(R.string.wi_survey_phone_satisfaction_option_very_dissatisfied_description), R.drawable.ic_ip_act_sentiment_very_dissatisfied), new SurveyOption(SurveyResponseType.DISSATISFIED, context8.getText(R.string.wi_survey_phone_satisfaction_option_dissatisfied), R.drawable.ic_ip_act_sentiment_dissatisfied, 4), new SurveyOption(SurveyResponseType.SLIGHTLY_DISSATISFIED, context8.getText(R.string.wi_survey_phone_satisfaction_option_slightly_dissatisfied), R.drawable.ic_ip_act_sentiment_slightly_dissatisfied, 4), new SurveyOption(SurveyResponseType.SLIGHTLY_SATISFIED, context8.getText(R.string.wi_survey_phone_satisfaction_option_slightly_satisfied), R.drawable.ic_ip_act_sentiment_slightly_satisfied, 4), new SurveyOption(SurveyResponseType.SATISFIED, context8.getText(R.string.wi_survey_phone_satisfaction_option_satisfied), R.drawable.ic_ip_act_sentiment_satisfied, 4), new SurveyOption(SurveyResponseType.VERY_SATISFIED, context8.getText(R.string.wi_survey_phone_satisfaction_option_very_satisfied), context8.getText(R.string.wi_survey_phone_satisfaction_option_very_satisfied_description), R.drawable.ic_ip_act_sentiment_very_satisfied)});
                // Wraps the option list, in that order, in a PHONE_SATISFACTION question whose
                // title comes from resources.
                return new SurveyChoiceQuestion(SurveyQuestionType.PHONE_SATISFACTION, null, context8.getText(R.string.wi_survey_phone_satisfaction_title), null, null, list, 954);
            case 11:
                DialogBuilder dialogBuilder2 = (DialogBuilder) obj;
                BaseLauncherActivity context9 = dialogBuilder2.context;
                // Same pattern as cases 21, 22 and 25: createMessage receives two string resources
                // and the builder. Its result is shown as the message, and an OK button with a
                // null listener follows.
                IntentLauncher.showMessage(dialogBuilder2, DialogMessages.createMessage(context9, R.string.wi_survey_unwanted_overall_app_use_prompt, dialogBuilder2, R.string.dialog_weather_location_no_results), 6);
                IntentLauncher.setPositiveButton(dialogBuilder2, context9.getText(R.string.button_okay), null, false, false, null, 62);
                return unit;
            case 12:
                DialogBuilder dialogBuilder3 = (DialogBuilder) obj;
                BaseLauncherActivity context10 = dialogBuilder3.context;
                IntentLauncher.showMessage(dialogBuilder3, DialogMessages.createMessage(context10, R.string.wi_survey_stop_receiving_surveys_title, dialogBuilder3, R.string.wi_survey_stop_receiving_surveys_message), 6);
                // Confirm button plus a cancel button, both with null listeners, so this dialog
                // has two buttons where the other message dialogs have one.
                IntentLauncher.setPositiveButton(dialogBuilder3, context10.getText(R.string.button_confirm), null, false, false, null, 62);
                dialogBuilder3.setCancelButton(null);
                return unit;
            case 13:
                BottomSheet bottomSheet2 = (BottomSheet) obj;
                Context context11 = bottomSheet2.context;
                bottomSheet2.setTitle(context11.getText(R.string.dc_survey_how_did_you_discovery_title));
                // Each checkbox is keyed by a fixed string. Only the Google Play Store option also
                // passes a description.
                SheetHelpers.addCheckboxItem(bottomSheet2, "PersonalRecommendation", context11.getText(R.string.dc_survey_how_did_you_discovery_option_personal_recommendation), null, null, null, null, false, false, null, null, 1020);
                SheetHelpers.addCheckboxItem(bottomSheet2, "Advertisement", context11.getText(R.string.dc_survey_how_did_you_discovery_option_advertisement), null, null, null, null, false, false, null, null, 1020);
                SheetHelpers.addCheckboxItem(bottomSheet2, "GooglePlayStore", context11.getText(R.string.dc_survey_how_did_you_discovery_option_google_play_store), context11.getText(R.string.dc_survey_how_did_you_discovery_option_google_play_store_description), null, null, null, false, false, null, null, 1016);
                SheetHelpers.addCheckboxItem(bottomSheet2, "SocialMedia", context11.getText(R.string.dc_survey_how_did_you_discovery_option_social_media), null, null, null, null, false, false, null, null, 1020);
                SheetHelpers.addCheckboxItem(bottomSheet2, "TechNews", context11.getText(R.string.dc_survey_how_did_you_discovery_option_tech_news), null, null, null, null, false, false, null, null, 1020);
                SheetHelpers.addCheckboxItem(bottomSheet2, "IDoNotRemember", context11.getText(R.string.dc_survey_how_did_you_discovery_option_i_do_not_remember), null, null, null, null, false, false, null, null, 1020);
                bottomSheet2.addSecondaryButton(context11.getText(R.string.survey_answer_decline), null);
                // Footer text is built in three steps: the formatted participation message, then a
                // narrow no-break space (U+202F) so the icon cannot wrap away from the last word,
                // then the icon appended as an inline DrawableSpan.
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(TextFormatter.format(context11.getText(R.string.survey_participation_improves_launcher)));
                spannableStringBuilder.append('\u202f');
                Drawable icon = context11.getDrawable(NPFog.d(2143162063));
                SpanUtils.appendSpan(spannableStringBuilder, new DrawableSpan(icon, 1.8f, true));
                SheetHelpers.addMessage(bottomSheet2, spannableStringBuilder, 12);
                return unit;
            case 14:
                DialogBuilder dialogBuilder4 = (DialogBuilder) obj;
                // The title joins the usage_breaker and state_enabled strings through the
                // concatenation_space resource. A timer icon and an OK button are added.
                dialogBuilder4.setTitle(DialogMessageFactory.buildMessage(dialogBuilder4.context, R.string.concatenation_space, R.string.usage_breaker, R.string.state_enabled, null, null, 24));
                IntentLauncher.setIcon(dialogBuilder4, R.drawable.ic_ip_act_timer, 2);
                IntentLauncher.setPositiveButton(dialogBuilder4, dialogBuilder4.context.getText(R.string.button_okay), null, false, false, null, 62);
                return unit;
            case 15:
                // Cases 15 to 17 read one value from the given item and build nothing.
                return ((MessageStyle) obj).text;
            case 16:
                return ((IndexedItem) obj).index;
            case 17:
                return ((ShortcutItem) obj).getKey();
            case 18:
                BottomSheet bottomSheet3 = (BottomSheet) obj;
                BaseLauncherActivity context13 = bottomSheet3.context;
                bottomSheet3.setTitle(context13.getText(R.string.restore_backup));
                // The file-type description is formatted with the extension ".nlb", so the text
                // names that extension as the backup file type.
                SheetHelpers.addActionItem(bottomSheet3, new Object(), context13.getText(R.string.backup_restore_dialog_item_file_type_title), ResourceText.format(context13, R.string.backup_restore_dialog_item_file_type_description, new FileExtension(".nlb")), bottomSheet3.resolveIcon(R.drawable.ic_ip_act_file), null, false, 880);
                SheetHelpers.addActionItem(bottomSheet3, new Object(), context13.getText(R.string.backup_restore_dialog_item_override_title), context13.getText(R.string.backup_restore_dialog_item_override_description), bottomSheet3.resolveIcon(R.drawable.ic_ip_act_alert), null, false, 880);
                SheetHelpers.addMessageWithAction(bottomSheet3, context13.getText(R.string.button_open_downloads), null, 6);
                return unit;
            case 19:
                DialogBuilder dialogBuilder5 = (DialogBuilder) obj;
                dialogBuilder5.setTitle(dialogBuilder5.context.getText(R.string.create_backup_loading_dialog_title));
                // cancelable is cleared on the host before show is called, so the loading dialog
                // is already non-cancelable when it is displayed. No button is added here.
                dialogBuilder5.host.cancelable = false;
                IntentLauncher.show(dialogBuilder5);
                return unit;
            case 20:
                BottomSheet bottomSheet4 = (BottomSheet) obj;
                Context context14 = bottomSheet4.context;
                // Lists what a backup leaves out: wallpapers, widgets and shortcuts, each as a
                // described item with its own icon. Learn-more and go-back buttons follow.
                bottomSheet4.setTitle(context14.getText(R.string.backup_create_and_restore_dialog_item_not_included_title));
                SheetHelpers.addMessage(bottomSheet4, context14.getText(R.string.backup_not_included_dialog_description), 14);
                SheetHelpers.addActionItem(bottomSheet4, new Object(), context14.getText(R.string.pref_wallpapers), context14.getText(R.string.backup_not_included_dialog_wallpapers_description), bottomSheet4.resolveIcon(R.drawable.ic_ip_act_wallpaper), null, false, 880);
                SheetHelpers.addActionItem(bottomSheet4, new Object(), context14.getText(R.string.widget_section), context14.getText(R.string.backup_not_included_dialog_widgets_description), bottomSheet4.resolveIcon(R.drawable.ic_ip_act_widget), null, false, 880);
                SheetHelpers.addActionItem(bottomSheet4, new Object(), context14.getText(R.string.category_shortcuts), context14.getText(R.string.backup_not_included_dialog_shortcuts_description), bottomSheet4.resolveIcon(R.drawable.ic_ip_act_link_diagonal), null, false, 880);
                SheetHelpers.addMessageWithAction(bottomSheet4, context14.getText(R.string.button_learn_more), null, 6);
                bottomSheet4.addSecondaryButton(context14.getText(R.string.button_go_back), null);
                return unit;
            case 21:
                DialogBuilder dialogBuilder6 = (DialogBuilder) obj;
                BaseLauncherActivity context15 = dialogBuilder6.context;
                IntentLauncher.showMessage(dialogBuilder6, DialogMessages.createMessage(context15, R.string.backup_restore_failed, dialogBuilder6, R.string.backup_restore_failed_cause_invalid_file), 6);
                IntentLauncher.setPositiveButton(dialogBuilder6, context15.getText(R.string.button_okay), null, false, false, null, 62);
                return unit;
            case 22:
                DialogBuilder dialogBuilder7 = (DialogBuilder) obj;
                BaseLauncherActivity context16 = dialogBuilder7.context;
                IntentLauncher.showMessage(dialogBuilder7, DialogMessages.createMessage(context16, R.string.backup_restore_successful, dialogBuilder7, R.string.restart_launcher_to_apply_changes), 6);
                IntentLauncher.setPositiveButton(dialogBuilder7, context16.getText(R.string.button_okay), null, false, false, null, 62);
                return unit;
            case 23:
                // Constant 400 returned as a boxed Long, whatever obj is. No cast is made, so a
                // null argument works here.
                return 400L;
            case 24:
                BottomSheet bottomSheet5 = (BottomSheet) obj;
                Context context17 = bottomSheet5.context;
                bottomSheet5.setTitle(context17.getText(R.string.pop_up_location_selection_title));
                SheetHelpers.addMessage(bottomSheet5, context17.getText(R.string.pop_up_location_selection_prompt), 14);
                // Two checkboxes keyed by LocationTarget.HOME and LocationTarget.ALL, with star
                // and alphabet icons; no button is added.
                SheetHelpers.addCheckboxItem(bottomSheet5, LocationTarget.HOME, context17.getText(R.string.pop_up_location_selection_favorites), null, bottomSheet5.resolveIcon(R.drawable.ic_ip_act_star), null, null, false, false, null, null, 1012);
                SheetHelpers.addCheckboxItem(bottomSheet5, LocationTarget.ALL, context17.getText(R.string.pop_up_location_selection_all_apps), null, bottomSheet5.resolveIcon(R.drawable.ic_ip_act_alphabet), null, null, false, false, null, null, 1012);
                return unit;
            case 25:
                DialogBuilder dialogBuilder8 = (DialogBuilder) obj;
                BaseLauncherActivity context18 = dialogBuilder8.context;
                IntentLauncher.showMessage(dialogBuilder8, DialogMessages.createMessage(context18, R.string.error_unknown, dialogBuilder8, R.string.error_font_invalid), 6);
                IntentLauncher.setPositiveButton(dialogBuilder8, context18.getText(R.string.button_okay), null, false, false, null, 62);
                return unit;
            case 26:
                DialogBuilder dialogBuilder9 = (DialogBuilder) obj;
                // Title and message are literal English strings rather than resources, and no
                // button is set.
                dialogBuilder9.setTitle("Haptics Playground");
                IntentLauncher.showMessage(dialogBuilder9, "No vibrator found", 6);
                return unit;
            case 27:
                // This branch never returns. With a null argument it reads HomeActivity.Companion,
                // and then throw null raises a NullPointerException; any other argument raises a
                // ClassCastException.
                if (obj == null) {
                    HomeCompanion companionType = HomeActivity.Companion;
                    throw null;
                }
                throw new ClassCastException();
            // Calls the callback's onGesture, then returns the shared unit value.
            case 28:
                ((GestureCallback) obj).onGesture();
                return unit;
            // Any index outside 0 to 28 lands here and expects an AbstractIconItem.
            default:
                // Reads stringKey alone, without the position suffix that case 2 adds.
                return ((AbstractIconItem) obj).stringKey;
        }
    }
}
