/*
 * Starts built-in actions from the home screen through the item repository and checks what they
 * open: the settings screen and, for the lock action, its setup dialog, the restricted-settings
 * notice and its help article. tapBuiltInAction finds the item by a PackedId and launches it
 * through the container's ScreenPresenter, with the floating button as its origin. It then idles
 * the looper so dialogs and started activities are visible. Whether the notice appears depends on
 * the install source the package manager reports for the app.
 */
package dralalio.launcher;

import static dralalio.launcher.LauncherStartTest.textView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.core.ItemRepository;
import app.core.PackedId;
import app.core.ScreenPresenter;
import app.core.TypeKeys;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The settings action and the help links that the home screen reaches (J15, J28). */
@RunWith(RobolectricTestRunner.class)
public class HelpLinksTest {

    private static <T> T get(Class<T> type) {
        return GlobalContext.INSTANCE.get().get(TypeKeys.of(type), null, null);
    }

    /** A built-in action (kind-6 key) as the item repository finds it, started from the home screen as a tapped row starts its item. */
    private static void tapBuiltInAction(HomeActivity home, int action) {
        get(ItemRepository.class).findItem(new PackedId(action, 6), false).launch(get(ScreenPresenter.class), home.fab, null);
        // Idling runs the work the launch posted, so the next lookup sees its dialog or its
        // recorded start.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theSettingsActionStartsTheSettingsScreenWhichRunsToItsHiddenContent() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tapBuiltInAction(home, 21);
        // The application's shadow records starts made from any context, so the intent is found
        // here even though the item was launched from the activity.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
        try {
            // Building from the recorded intent runs the screen's setup. The catch accepts only
            // NotFoundException, and the AssertionError fails the test if setup completes.
            Robolectric.buildActivity(SettingsActivity.class, started).setup();
            throw new AssertionError("the content view is a hidden id");
        } catch (android.content.res.Resources.NotFoundException e) {
            // runs to its hidden content lookup
        }
    }

    @Test
    public void theRestrictedSettingsArticleOpensItsHelpPage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // the lock action without its service: the setup dialog, then the restricted settings notice
        tapBuiltInAction(home, 7);
        // No install source is set in this test, and the setup dialog's button leads on to the
        // notice dialog.
        textView(ShadowDialog.getLatestDialog(), home.getString(R.string.button_i_understand)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        textView(ShadowDialog.getLatestDialog(), home.getString(R.string.read_article)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the article opens in the browser; the accessibility settings the lock action wants open too
        java.util.List<String> opened = new java.util.ArrayList<>();
        // Draining every start makes the order irrelevant. Each start is keyed as its action plus
        // its data, so the article's view intent can be matched among the others.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) opened.add(i.getAction() + " " + i.getDataString());
        assertTrue(opened.contains(Intent.ACTION_VIEW + " https://help.homeapp.example/article/134-fix-restricted-settings"));
    }

    @Test
    public void anAppInstalledFromAStoreGoesToTheAccessibilitySettingsWithoutTheNotice() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Reporting a store install source here is what makes the flow skip the notice.
        shadowOf(home.getPackageManager()).setInstallSourceInfo(home.getPackageName(), "com.android.vending", null,
                "com.android.vending", "com.android.vending", "com.android.vending", android.content.pm.PackageInstaller.PACKAGE_SOURCE_STORE);
        tapBuiltInAction(home, 7);
        android.app.Dialog setup = ShadowDialog.getLatestDialog();
        textView(setup, home.getString(R.string.button_i_understand)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is still the setup dialog, so no notice was shown after the button.
        assertTrue(ShadowDialog.getLatestDialog() == setup);
        assertEquals(android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }
}
