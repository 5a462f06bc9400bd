package dralalio.launcher;

import static dralalio.launcher.LauncherStartTest.textView;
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.TypeKeys;
import dralalio.launcher.ui.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The survey's rules from the program's start (the breaker itself has no caller in the program). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UsageBreakerTest {

    private static final String FLAGS = "dralalio.launcher.key.WELLBEING_SURVEY_FLAGS";

    @After
    public void forgetWorkManager() {
        ReflectionHelpers.setStaticField(androidx.work.impl.WorkManagerImpl.class, "sDelegatedInstance", null);
        ReflectionHelpers.setStaticField(androidx.work.impl.WorkManagerImpl.class, "sDefaultInstance", null);
    }

    /** Declining the survey and then not confirming the stop keeps the surveys coming: the sheet asks again. */
    @Test
    public void decliningWithoutStoppingSurveysAsksAgain() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = (SharedPreferences) GlobalContext.INSTANCE.get().get(TypeKeys.of(SharedPreferences.class), null, null);
        preferences.edit().putInt("dralalio.launcher.key.WELLBEING_INITIATIVE_OPT_IN_VERSION", 2).commit();
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        RecyclerView list = Robolectric.buildActivity(HomeActivity.class).setup().get().getOnboardingState().recyclerView;
        idle();
        ((TextView) list.getChildAt(0)).performClick();
        idle();
        String surveys = app.getString(R.string.wi_survey_onboarding_dialog_surveys_title);
        textView(ShadowDialog.getLatestDialog(), app.getString(R.string.button_no_thanks)).performClick();
        idle();
        Dialog prompt = ShadowDialog.getLatestDialog();
        textView(prompt, app.getString(R.string.button_cancel)).performClick();
        idle();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again != prompt && again.isShowing() && textView(again, surveys) != null);
        assertEquals(0, preferences.getInt(FLAGS, 0) & 1);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
