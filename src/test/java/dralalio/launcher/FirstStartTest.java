/*
 * Drives the home-role request, the update notice and the repeat prompt through HomeActivity under
 * Robolectric, using shadows of the role manager, the package manager and started activities. Each
 * role test invokes the single ActionHandler the container builds, with the floating button as its
 * view. That work reaches the activity over other dispatchers, so idleUntil polls the main looper
 * until the expected intent, dialog or analytics event appears. receiveResult plays the system's
 * answer to the role request, and the eventNames list on the FirebaseAnalytics instance shows
 * which events were logged.
 */
package dralalio.launcher;

import static dralalio.launcher.LauncherStartTest.textView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.role.RoleManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.AppStore;
import app.core.EventHandler;
import app.core.TypeKeys;
import dralalio.launcher.ui.HomeActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

/** First start and default launcher, lock screen, help and links, analytics (J26-J29). */
@RunWith(RobolectricTestRunner.class)
public class FirstStartTest {

    /**
     * Every lookup in these tests goes through this global container, which the application
     * starts.
     */
    private static Koin koin() {
        return GlobalContext.INSTANCE.get();
    }

    /**
     * Only the first role test calls this, and it does so before the activity is built, so the
     * setting is stored when the role answer logs its events.
     */
    private static void allowAnalytics() {
        ((SharedPreferences) koin().get(TypeKeys.of(SharedPreferences.class), null, null)).edit()
                .putBoolean("dralalio.launcher.key.ANALYTICS", true).commit();
    }

    /** Runs the main looper until the condition holds, for work that hops through other dispatchers. */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // The loop runs at most 200 rounds of idle plus a 10 ms sleep, about two seconds in all.
        // The sleep gives background threads time to post their results back to the main looper.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The condition is checked once more after the loop, so a timeout fails the test instead
        // of returning silently.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void selectHomeRowRequestsTheHomeRoleAndReportsTheAnswer() throws Exception {
        allowAnalytics();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RoleManager roles = home.getSystemService(RoleManager.class);
        // Only an available role is set up here. The held role is added after the request, so when
        // the request is made the app does not yet hold it.
        shadowOf(roles).addAvailableRole(RoleManager.ROLE_HOME);
        // the settings row "select home app": the one action handler the container builds
        ActionHandler selectHome = (ActionHandler) koin().get(TypeKeys.of(ActionHandler.class), null, null);
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(home);
        // Both lists are cleared after setup, so the assertions see only events logged by the
        // action and the answer.
        analytics.eventNames.clear();
        analytics.eventParams.clear();
        selectHome.onAction(new ActionParams(home.fab, 0));
        ShadowActivity shadow = shadowOf(home);
        idleUntil(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, request.intent.getAction());
        assertEquals(RoleManager.ROLE_HOME, request.intent.getStringExtra(Intent.EXTRA_ROLE_NAME));
        // the user grants the role: the app now answers the home intent
        shadowOf(roles).addHeldRole(RoleManager.ROLE_HOME);
        // The held role is added before the result arrives. When the app handles RESULT_OK it
        // therefore finds the role held, and logs the first-default event alongside the row's
        // event.
        shadow.receiveResult(request.intent, Activity.RESULT_OK, null);
        idleUntil(() -> analytics.eventNames.contains("launcher_set_as_default_first"));
        assertTrue(analytics.eventNames.contains("pref_select_home"));
    }

    @Test
    public void aRoleRequestCancelledAtOnceFallsBackToTheHomeSettings() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(home.getSystemService(RoleManager.class)).addAvailableRole(RoleManager.ROLE_HOME);
        ((ActionHandler) koin().get(TypeKeys.of(ActionHandler.class), null, null)).onAction(new ActionParams(home.fab, 0));
        ShadowActivity shadow = shadowOf(home);
        idleUntil(() -> shadow.peekNextStartedActivityForResult() != null);
        // the system answers at once that the request was cancelled (no role chooser shown)
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        java.util.List<String> started = new java.util.ArrayList<>();
        idleUntil(() -> {
            // Each round drains every recorded start into the list, because the settings intent
            // may follow other starts. The list lives across rounds, so a start seen in an earlier
            // round still counts.
            for (Intent next; (next = app.getNextStartedActivity()) != null; ) started.add(next.getAction());
            return started.contains(Settings.ACTION_HOME_SETTINGS);
        });
    }

    @Test
    public void updateNoticeOpensThePlayStorePageOnlyInThePlayStore() {
        ((AppStore) koin().get(TypeKeys.of(AppStore.class), null, null)).values.edit().putLong("min_version_code", 1_000_000L).commit();
        // two market apps handle the details link: another store and the Play Store
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        for (ComponentName store : new ComponentName[]{new ComponentName("org.other.market", "org.other.market.Details"),
                new ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity")}) {
            packages.addActivityIfNotPresent(store);
            IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
            filter.addDataScheme("market");
            packages.addIntentFilterForActivity(store, filter);
        }
        // The minimum version code written above is large, which puts the update notice first in
        // the home list; the stores are registered before the activity is built.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Resolving EventHandler makes the container create it before the looper idles. The
        // returned object is not kept.
        koin().get(TypeKeys.of(EventHandler.class), null, null);
        shadowOf(Looper.getMainLooper()).idle();
        home.getOnboardingState().recyclerView.getChildAt(0).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Two activities match the market link. The asserted component shows the intent names the
        // store package outright instead of leaving the choice open.
        assertEquals("com.android.vending", opened.getComponent().getPackageName());
        assertEquals("market://details?id=dralalio.launcher", opened.getDataString());
    }

    @Test
    public void whenAnotherHomeAppStaysDefaultTheUserIsAskedAgain() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RoleManager roles = home.getSystemService(RoleManager.class);
        shadowOf(roles).addAvailableRole(RoleManager.ROLE_HOME);
        // another home app answers the home intent
        ResolveInfo other = new ResolveInfo();
        other.activityInfo = new ActivityInfo();
        other.activityInfo.packageName = "org.other.home";
        other.activityInfo.name = "org.other.home.Home";
        // With another app answering the home intent, the app still finds it is not the default
        // after RESULT_OK.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), other);
        ((ActionHandler) koin().get(TypeKeys.of(ActionHandler.class), null, null)).onAction(new ActionParams(home.fab, 0));
        ShadowActivity shadow = shadowOf(home);
        idleUntil(() -> shadow.peekNextStartedActivityForResult() != null);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // still not the default: the dialog asks again, and its button requests the role once more
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && textView(ShadowDialog.getLatestDialog(), home.getString(R.string.select_home_again)) != null);
        textView(ShadowDialog.getLatestDialog(), home.getString(R.string.button_okay)).performClick();
        idleUntil(() -> shadow.peekNextStartedActivityForResult() != null);
        // The okay button starts a second request with the same action as the first.
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, shadow.getNextStartedActivityForResult().intent.getAction());
    }
}
