/*
 * Robolectric tests that drive the home screen's built-in lock action in three accessibility
 * states and check what follows from each. Each test builds HomeActivity, may write the
 * enabled-services secure setting, and may create and connect LockScreenService. It then calls
 * tapLockAction, which takes the item from the Koin-held ItemRepository, launches it against the
 * ScreenPresenter and drains the main looper. The result is read from Robolectric shadows: the
 * global actions the service performed, the latest dialog, or the next activity started. The
 * setting and the connection are put in place before the tap, so the action sees a fixed state
 * when it runs.
 */
package dralalio.launcher;

import static dralalio.launcher.LauncherStartTest.textView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.app.Dialog;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import app.core.AbstractIconItem;
import app.core.ItemRepository;
import app.core.PackedId;
import app.core.ScreenPresenter;
import app.core.TypeKeys;
import dralalio.launcher.lock_screen.LockScreenService;
import dralalio.launcher.ui.HomeActivity;

import java.util.ArrayDeque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The lock screen (J27): the built-in lock action, started from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

    /**
     * Reads the single instance bound for a type from Koin's global context, keyed by TypeKeys.of,
     * with null qualifier and null parameters.
     */
    private static <T> T get(Class<T> type) {
        return GlobalContext.INSTANCE.get().get(TypeKeys.of(type), null, null);
    }

    /** The built-in lock action (kind-6 key, action 7) as the item repository finds it, started from the home screen as a tapped row starts its item. */
    private static void tapLockAction(HomeActivity home) {
        // The result is used without a null check, so if the repository has no such item the next
        // line throws a NullPointerException and the test fails there.
        AbstractIconItem lock = get(ItemRepository.class).findItem(new PackedId(7, 6), false);
        // The home activity's fab is passed as the view the launch starts from, and null is passed
        // as the last argument.
        lock.launch(get(ScreenPresenter.class), home.fab, null);
        // Draining the main looper runs any work the launch posted, so dialogs and global actions
        // are in place before the assertions read them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theLockActionLocksThroughTheAccessibilityServiceWhenItIsEnabled() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // the system enables the service and connects to it
        Settings.Secure.putString(home.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                home.getPackageName() + "/" + LockScreenService.class.getName());
        // create() builds the service but does not connect it as the system would, so the next
        // line calls onServiceConnected by reflection, because the method is not public.
        ServiceController<LockScreenService> service = Robolectric.buildService(LockScreenService.class).create();
        ReflectionHelpers.callInstanceMethod(service.get(), "onServiceConnected");

        tapLockAction(home);
        // Exactly one global action must have been recorded, and it must be the lock-screen
        // action: the tap locked once and did nothing else through the service.
        assertEquals(java.util.Collections.singletonList(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN),
                shadowOf(service.get()).getGlobalActionsPerformed());
        // Destroying the service ends its lifecycle inside this test.
        service.destroy();
    }

    @Test
    public void withoutTheServiceTheLockActionAsksToEnableIt() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tapLockAction(home);
        // the lock-screen setup dialog, whose button goes on to the accessibility settings
        Dialog asked = ShadowDialog.getLatestDialog();
        // textView, shared from LauncherStartTest, finds a view by its text; a non-null result
        // proves the setup dialog is showing.
        assertTrue(textView(asked, home.getString(R.string.pref_lock_screen_implementation)) != null);
        textView(asked, home.getString(R.string.button_i_understand)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // an app not installed from a store is first told about restricted settings, then the accessibility settings open
        Dialog restricted = ShadowDialog.getLatestDialog();
        assertTrue(textView(restricted, home.getString(R.string.restricted_settings_title)) != null);
        // The restricted-settings dialog is cancelled rather than confirmed, and the assertion
        // below shows that the accessibility settings still open after it.
        restricted.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity hands back the earliest started intent that has not yet been
        // read.
        android.content.Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, opened.getAction());
    }

    @Test
    public void aServiceListedAsEnabledButNotRunningIsReportedBroken() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Settings.Secure.putString(home.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                home.getPackageName() + "/" + LockScreenService.class.getName());
        // Here the setting names the service but no service was created or connected, which is the
        // "listed but not running" case that must bring up the broken-service dialog.
        tapLockAction(home);
        assertTrue(textView(ShadowDialog.getLatestDialog(), home.getString(R.string.accessibility_service_broken_title)) != null);
    }
}
