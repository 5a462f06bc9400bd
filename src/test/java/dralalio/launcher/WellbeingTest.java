/*
 * Robolectric tests of the home screen's wellbeing features. Each test writes preferences through
 * the SharedPreferences in the Koin global container and fakes installed apps, usage stats and
 * usage access through Robolectric shadows. It then builds HomeActivity and drives it by running
 * the main looper and clicking rows of the onboarding list and buttons in dialogs. Tips are
 * checked through the first row of the onboarding RecyclerView and the flags stored in
 * preferences, and report uploads through WorkManager's unique work and a local report server. The
 * @After hook clears WorkManager's static instances so the next test's application sets up its
 * own.
 */
package dralalio.launcher;

import static dralalio.launcher.LauncherStartTest.textView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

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
import org.robolectric.shadows.ShadowUsageStatsManager;
import org.robolectric.util.ReflectionHelpers;

/** The wellbeing jobs from the program's start: the survey tip, usage statistics, the breaker and the report. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WellbeingTest {

    /**
     * Bit 0 (value 1) is set once the survey is declined and the stop confirmed; the tests read
     * only that bit, masking with & 1.
     */
    private static final String FLAGS = "dralalio.launcher.key.WELLBEING_SURVEY_FLAGS";

    /** WorkManager keeps its instance in a static field; each test's application starts its own. */
    @After
    public void forgetWorkManager() {
        ReflectionHelpers.setStaticField(androidx.work.impl.WorkManagerImpl.class, "sDelegatedInstance", null);
        ReflectionHelpers.setStaticField(androidx.work.impl.WorkManagerImpl.class, "sDefaultInstance", null);
    }

    @Test
    public void surveyTipOpensTheSurveyAndDecliningIsStored() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = preferences();
        takePartWithUsageAccess(app, preferences);
        // setup() takes the activity through create, start and resume; the list is read from the
        // activity's onboarding state.
        RecyclerView list = Robolectric.buildActivity(HomeActivity.class).setup().get().getOnboardingState().recyclerView;
        idle();
        // With opt-in version 2 and usage access granted, the survey tip must be the first row;
        // the cast fails if that row is not a TextView.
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
        // Bit 0 must read 1 after the confirm; the other bits of the flags are not checked.
        assertEquals(1, preferences.getInt(FLAGS, 0) & 1);
        // the tip is gone from the home list
        assertTrue(!shows(list, app.getString(R.string.wi_survey_onboarding_tip_message)));
    }

    /** Declining the survey and then not confirming the stop keeps the surveys coming: the sheet asks again. */
    @Test
    public void decliningWithoutStoppingSurveysAsksAgain() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = preferences();
        takePartWithUsageAccess(app, preferences);
        RecyclerView list = Robolectric.buildActivity(HomeActivity.class).setup().get().getOnboardingState().recyclerView;
        idle();
        ((TextView) list.getChildAt(0)).performClick();
        idle();
        textView(ShadowDialog.getLatestDialog(), app.getString(R.string.button_no_thanks)).performClick();
        idle();
        Dialog prompt = ShadowDialog.getLatestDialog();
        // Cancel instead of confirm on the stop prompt: the opposite path to the test above.
        textView(prompt, app.getString(R.string.button_cancel)).performClick();
        idle();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again != prompt && again.isShowing() && textView(again, app.getString(R.string.wi_survey_onboarding_dialog_surveys_title)) != null);
        // Nothing was stored, so bit 0 stays 0; getInt gives the default 0 when the key was never
        // written.
        assertEquals(0, preferences.getInt(FLAGS, 0) & 1);
    }

    @Test
    public void migrationTipShowsToFirstVersionParticipantsUntilAcknowledged() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = preferences();
        // The activity is built before the opt-in version is written, so the tip must appear after
        // the write and an idle without rebuilding the activity.
        RecyclerView list = Robolectric.buildActivity(HomeActivity.class).setup().get().getOnboardingState().recyclerView;
        String tip = app.getString(R.string.wellbeing_initiative_v2_migration_tip_message);
        // a user who joined the first version of the initiative
        preferences.edit().putInt("dralalio.launcher.key.WELLBEING_INITIATIVE_OPT_IN_VERSION", 1).commit();
        idle();
        TextView card = (TextView) list.getChildAt(0);
        assertTrue(card.getText().toString().startsWith(tip));
        card.performClick();
        idle();
        // Clicking the tip stores 2 as the acknowledged version; the default 0 here would mean the
        // key was never written.
        assertEquals(2, preferences.getInt("dralalio.launcher.key.WELLBEING_MIGRATION_TIP_ACKNOWLEDGED_VERSION", 0));
        assertTrue(!shows(list, tip));
    }

    @Test
    public void takingPartSendsTheWeeksAppUseToTheReportServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = preferences();
        takePartWithUsageAccess(app, preferences);
        long now = System.currentTimeMillis();
        // three installed apps used this week: Notes first, then Maps, then Clock
        useApp(app, "org.example.maps", now - 3 * HOUR, 40 * MINUTE);
        useApp(app, "org.example.notes", now - 5 * HOUR, 25 * MINUTE);
        useApp(app, "org.example.clock", now - HOUR, 5 * MINUTE);
        usagereportserver.UsageReportServer server = new usagereportserver.UsageReportServer(0);
        try {
            // The report host is committed before the activity is built, so the upload enqueued
            // during setup is sent to this server.
            preferences.edit().putString("dralalio.launcher.key.USAGE_REPORT_HOST", server.url()).commit();
            Robolectric.buildActivity(HomeActivity.class).setup();
            awaitUpload(app);
            assertEquals(1, server.reports.size());
            // each app's time, in the order its use began
            org.json.JSONArray launches = server.reports.get(0).getJSONArray("launches");
            assertEquals(3, launches.length());
            String[] order = {"org.example.notes", "org.example.maps", "org.example.clock"};
            long[] minutes = {25, 40, 5};
            for (int i = 0; i < 3; i++) {
                assertEquals(order[i], launches.getJSONObject(i).getString("packageName"));
                // duration is in milliseconds: for notes 25 × 60 000 = 1 500 000.
                assertEquals(minutes[i] * MINUTE, launches.getJSONObject(i).getLong("duration"));
            }
        } finally {
            server.stop();
        }
    }

    @Test
    public void anUnreachableReportServerLeavesTheUploadForALaterTry() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = preferences();
        takePartWithUsageAccess(app, preferences);
        useApp(app, "org.example.maps", System.currentTimeMillis() - HOUR, 40 * MINUTE);
        usagereportserver.UsageReportServer server = new usagereportserver.UsageReportServer(0);
        // The server is stopped before its url is stored, so the upload's request has nothing to
        // reach.
        server.stop();
        preferences.edit().putString("dralalio.launcher.key.USAGE_REPORT_HOST", server.url()).commit();
        Robolectric.buildActivity(HomeActivity.class).setup();
        // Polls up to 200 times with 50 ms sleeps in between (at least 10 s), running the main
        // looper on each pass so work posted to it can go on.
        for (int i = 0; i < 200; i++) {
            idle();
            java.util.List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(REPORT_WORK).get();
            // tried once and no longer running: waiting for the next try
            if (work.get(0).getRunAttemptCount() > 0 && work.get(0).getState() != WorkInfo.State.RUNNING) {
                // ENQUEUED rather than FAILED: the failed attempt leaves the work queued for
                // another run.
                assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("the report upload did not run");
    }

    @Test
    public void withoutTakingPartNoReportIsSent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = preferences();
        takePartWithUsageAccess(app, preferences);
        // the user left the initiative: usage access alone sends nothing
        preferences.edit().putInt("dralalio.launcher.key.WELLBEING_INITIATIVE_OPT_IN_VERSION", 0).commit();
        useApp(app, "org.example.maps", System.currentTimeMillis() - HOUR, 40 * MINUTE);
        usagereportserver.UsageReportServer server = new usagereportserver.UsageReportServer(0);
        try {
            preferences.edit().putString("dralalio.launcher.key.USAGE_REPORT_HOST", server.url()).commit();
            Robolectric.buildActivity(HomeActivity.class).setup();
            // A single idle, since the test expects that no upload work was ever enqueued, so
            // there is nothing to wait for.
            idle();
            assertTrue(WorkManager.getInstance(app).getWorkInfosForUniqueWork(REPORT_WORK).get().isEmpty());
            assertTrue(server.reports.isEmpty());
        } finally {
            server.stop();
        }
    }

    private static final long MINUTE = 60_000L;
    private static final long HOUR = 60 * MINUTE;
    /**
     * The unique work name both polling loops look up; if it differs from the name the upload is
     * enqueued under, they see no work and time out.
     */
    private static final String REPORT_WORK = "UsageReportUploadWork.OneTime";

    /** An installed app whose use the system's usage stats report. */
    private static void useApp(Application app, String packageName, long firstUse, long foreground) {
        android.content.pm.PackageInfo installed = new android.content.pm.PackageInfo();
        installed.packageName = packageName;
        installed.applicationInfo = new android.content.pm.ApplicationInfo();
        installed.applicationInfo.packageName = packageName;
        // The package is installed first so the app counts as installed; the usage entry then
        // spans first use to first use plus foreground.
        shadowOf(app.getPackageManager()).installPackage(installed);
        // The entry is filed under INTERVAL_BEST, with the total foreground time equal to the span
        // between its time stamps.
        shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE)).addUsageStats(UsageStatsManager.INTERVAL_BEST,
                ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(packageName).setFirstTimeStamp(firstUse)
                        .setLastTimeStamp(firstUse + foreground).setTotalTimeInForeground(foreground).build());
    }

    /** Waits until the report upload the home screen enqueued has finished. */
    private static void awaitUpload(Application app) throws Exception {
        for (int i = 0; i < 200; i++) {
            idle();
            java.util.List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(REPORT_WORK).get();
            // isFinished is true for SUCCEEDED, FAILED and CANCELLED, so a failed upload ends the
            // loop and fails the assert below instead of timing out.
            if (!work.isEmpty() && work.get(0).getState().isFinished()) {
                assertEquals(WorkInfo.State.SUCCEEDED, work.get(0).getState());
                return;
            }
            Thread.sleep(50);
        }
        // On timeout the message carries the current WorkInfo list, which shows the state the work
        // was left in.
        throw new AssertionError("the report upload did not finish: " + WorkManager.getInstance(app).getWorkInfosForUniqueWork(REPORT_WORK).get());
    }

    /** Whether a row of the home list starts with text. */
    private static boolean shows(RecyclerView list, String text) {
        // getChildCount counts only rows the RecyclerView has laid out, so a row out of view is
        // not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row instanceof TextView && ((TextView) row).getText().toString().startsWith(text)) {
                return true;
            }
        }
        return false;
    }

    private static SharedPreferences preferences() {
        // Reads the SharedPreferences held in the Koin global container, so writes made here reach
        // the code under test.
        return (SharedPreferences) GlobalContext.INSTANCE.get().get(TypeKeys.of(SharedPreferences.class), null, null);
    }

    /** The user takes part in the wellbeing initiative and the system grants usage access. */
    private static void takePartWithUsageAccess(Application app, SharedPreferences preferences) {
        // Opt-in version 2 is the participation the survey and report tests need; the migration
        // test writes 1 instead.
        preferences.edit().putInt("dralalio.launcher.key.WELLBEING_INITIATIVE_OPT_IN_VERSION", 2).commit();
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    private static void idle() {
        // Runs the tasks on the main looper that are due now, such as view updates and click
        // handlers the activity posted; the simulated clock is not moved forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view in the dialog whose text is text, or null. */
}
