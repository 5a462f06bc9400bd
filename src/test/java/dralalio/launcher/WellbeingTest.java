package dralalio.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.TypeKeys;
import dralalio.launcher.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The wellbeing jobs from the program's start: the survey tip, usage statistics, the breaker and the report. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WellbeingTest {

    private static final String FLAGS = "dralalio.launcher.key.WELLBEING_SURVEY_FLAGS";

    @Test
    public void surveyTipOpensTheSurveyAndDecliningIsStored() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = preferences();
        takePartWithUsageAccess(app, preferences);
        RecyclerView list = Robolectric.buildActivity(HomeActivity.class).setup().get().getOnboardingState().recyclerView;
        idle();
        TextView card = (TextView) list.getChildAt(0);
        assertTrue(card.getText().toString().startsWith(app.getString(R.string.wi_survey_onboarding_tip_message)));

        card.performClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing() && textView(sheet, app.getString(R.string.wi_survey_onboarding_dialog_surveys_title)) != null);
        textView(sheet, app.getString(R.string.button_no_thanks)).performClick();
        idle();
        // declining asks whether to stop receiving surveys; confirming marks the survey as answered
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt != sheet && prompt.isShowing());
        textView(prompt, app.getString(R.string.button_confirm)).performClick();
        idle();
        assertEquals(1, preferences.getInt(FLAGS, 0) & 1);
        // the tip is gone from the home list
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            assertTrue(!(row instanceof TextView) || !((TextView) row).getText().toString().startsWith(app.getString(R.string.wi_survey_onboarding_tip_message)));
        }
    }

    private static SharedPreferences preferences() {
        return (SharedPreferences) GlobalContext.INSTANCE.get().get(TypeKeys.of(SharedPreferences.class), null, null);
    }

    /** The user takes part in the wellbeing initiative and the system grants usage access. */
    private static void takePartWithUsageAccess(Application app, SharedPreferences preferences) {
        preferences.edit().putInt("dralalio.launcher.key.WELLBEING_INITIATIVE_OPT_IN_VERSION", 2).commit();
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view in the dialog whose text is text, or null. */
    private static TextView textView(Dialog dialog, String text) {
        java.util.ArrayDeque<View> queue = new java.util.ArrayDeque<>();
        queue.add(dialog.getWindow().getDecorView());
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                return (TextView) view;
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    queue.add(((ViewGroup) view).getChildAt(i));
                }
            }
        }
        return null;
    }
}
