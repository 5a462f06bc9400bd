/*
 * Stores whether the user takes part in the wellbeing initiative, in shared preferences, and fills
 * the initiative's bottom sheets with their texts. isParticipating and setParticipating share one
 * preference key. The static helpers only add rows to the sheet they are given.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.R;

// The user's participation in the digital wellbeing initiative, and its sheet texts.
public final class WellbeingInitiative {
    public final SharedPreferences preferences;

    public WellbeingInitiative(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public boolean isParticipating() {
        // Defaults to false, so a user who never answered counts as not participating.
        return preferences.getBoolean("dralalio.launcher.key.WELLBEING_INITIATIVE", false);
    }

    public void setParticipating(boolean participating) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // isParticipating sees the new value immediately.
        preferences.edit().putBoolean("dralalio.launcher.key.WELLBEING_INITIATIVE", participating).apply();
    }

    public static void addGoals(BottomSheet sheet) {
        Context context = sheet.context;
        // Adds two rows with ids 0 and 1, with titles and descriptions taken from the sheet's
        // context.
        SheetHelpers.addActionItem(sheet, 0, context.getText(R.string.wellbeing_initiative_v2_app_usage_tracking_title),
                context.getText(R.string.wellbeing_initiative_v2_app_usage_tracking_description), null, null, false, 880);
        SheetHelpers.addActionItem(sheet, 1, context.getText(R.string.wi_survey_onboarding_dialog_surveys_title),
                context.getText(R.string.wi_survey_onboarding_dialog_surveys_description), null, null, false, 880);
    }

    public static void addPrivacyNote(BottomSheet sheet) {
        SheetHelpers.addMessage(sheet, sheet.context.getText(R.string.wellbeing_initiative_contribution), 12);
    }
}
