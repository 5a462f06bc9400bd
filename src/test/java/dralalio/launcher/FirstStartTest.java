package dralalio.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.role.RoleManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;

import app.core.ActionHandler;
import app.core.ActionParams;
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

/** First start and default launcher, lock screen, help and links, analytics (J26-J29). */
@RunWith(RobolectricTestRunner.class)
public class FirstStartTest {

    private static Koin koin() {
        return GlobalContext.INSTANCE.get();
    }

    private static void allowAnalytics() {
        ((SharedPreferences) koin().get(TypeKeys.of(SharedPreferences.class), null, null)).edit()
                .putBoolean("dralalio.launcher.key.ANALYTICS", true).commit();
    }

    /** Runs the main looper until the condition holds, for work that hops through other dispatchers. */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void selectHomeRowRequestsTheHomeRoleAndReportsTheAnswer() throws Exception {
        allowAnalytics();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RoleManager roles = home.getSystemService(RoleManager.class);
        shadowOf(roles).addAvailableRole(RoleManager.ROLE_HOME);
        // the settings row "select home app": the one action handler the container builds
        ActionHandler selectHome = (ActionHandler) koin().get(TypeKeys.of(ActionHandler.class), null, null);
        selectHome.onAction(new ActionParams(home.fab, 0));
        ShadowActivity shadow = shadowOf(home);
        idleUntil(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, request.intent.getAction());
        assertEquals(RoleManager.ROLE_HOME, request.intent.getStringExtra(Intent.EXTRA_ROLE_NAME));
        // the user grants the role: the app now answers the home intent
        shadowOf(roles).addHeldRole(RoleManager.ROLE_HOME);
        shadow.receiveResult(request.intent, Activity.RESULT_OK, null);
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(home);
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
            for (Intent next; (next = app.getNextStartedActivity()) != null; ) started.add(next.getAction());
            return started.contains(Settings.ACTION_HOME_SETTINGS);
        });
    }
}
