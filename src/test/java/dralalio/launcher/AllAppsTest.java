/*
 * Checks the long-press shortcut popup on the home screen. The LauncherApps shadow from
 * ShortcutPopupTest records the last shortcut started. homeWithMapsShortcut registers a launcher
 * activity and a dynamic shortcut with that shadow before HomeActivity is built, so the app list
 * and its shortcut exist from startup. popupRow long-presses the app's row and polls the view tree
 * until the shortcut's label shows. NATIVE graphics mode draws real views, and both tests reuse
 * LauncherStartTest's find, launcherActivity and labelsOf.
 */
package dralalio.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.Looper;
import android.view.View;

import app.core.TypeKeys;
import dralalio.launcher.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The home screen's item popup as drawn (J2), and what the all-apps parts do from the start (J3, J5, J6). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShortcutPopupTest.StartRecordingLauncherApps.class)
public class AllAppsTest {

    @Test
    public void aLongPressDrawsThePopupOverTheHomeScreenAndATapOnItsRowStartsTheShortcut() throws Exception {
        HomeActivity home = homeWithMapsShortcut();
        View row = popupRow(home);
        assertNotNull(row);
        // performClick returns true only when a click listener ran, so the label's parent must be
        // the clickable row.
        assertTrue(((View) row.getParent()).performClick());
        // The recording shadow keeps the package and shortcut id of the last start, joined by a
        // slash.
        assertEquals("org.example.maps/home", ShortcutPopupTest.StartRecordingLauncherApps.started);
    }

    @Test
    public void theDrawnPopupLeavesWhenTheScreenChanges() throws Exception {
        // Stored before the home activity is built, as in BackNavigationTest, so the fab leads to
        // the search screen.
        GlobalContext.INSTANCE.get().<android.content.SharedPreferences>get(TypeKeys.of(android.content.SharedPreferences.class), null, null)
                .edit().putBoolean("dralalio.launcher.key.GOOGLE_BUTTON", true).commit();
        HomeActivity home = homeWithMapsShortcut();
        assertNotNull(popupRow(home));
        // the home button opens the search screen, which closes the popup in front
        home.fab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getOnboardingState().currentScreen instanceof app.core.SearchToolbarPresenter);
        // find returns null once no view with the shortcut's label is left in the tree.
        assertNull(LauncherStartTest.find(home.rootView, "Navigate home"));
    }

    /** The home screen with the app Maps, which publishes the shortcut "home". */
    private static HomeActivity homeWithMapsShortcut() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        LauncherApps launcherApps = app.getSystemService(LauncherApps.class);
        shadowOf(launcherApps).addActivity(android.os.Process.myUserHandle(), LauncherStartTest.launcherActivity("org.example.maps", "Maps"));
        // ShortcutInfo.Builder takes the shortcut's package from its context, so this wrapper
        // makes the shortcut belong to the Maps package.
        Context maps = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "org.example.maps";
            }
        };
        // The shortcut's activity is in the same package as the registered launcher activity, and
        // it carries an intent, which a dynamic shortcut needs.
        shadowOf(launcherApps).addDynamicShortcut(new ShortcutInfo.Builder(maps, "home").setShortLabel("Navigate home")
                .setActivity(new ComponentName("org.example.maps", "org.example.maps.Main")).setIntent(new Intent(Intent.ACTION_VIEW)).build());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Calls LauncherStartTest.labelsOf on the item repository before the home screen is handed
        // back to the tests.
        LauncherStartTest.labelsOf(GlobalContext.INSTANCE.get().get(TypeKeys.of(app.core.ItemRepository.class), null, null));
        return home;
    }

    /** Long-presses Maps' home row and gives the shortcut's row drawn in its popup, or null. */
    private static View popupRow(HomeActivity home) throws Exception {
        // performLongClick returns true only if a long-click listener consumed the press on the
        // row holding the Maps label.
        assertTrue(((View) LauncherStartTest.find(home.rootView, "Maps").getParent()).performLongClick());
        View row = null;
        // Up to 50 rounds of 20 ms real sleep and 20 ms of looper time, about a second, stopping
        // at the first hit. It returns null if the row never shows, and callers assert against
        // that.
        for (int i = 0; i < 50 && row == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            // the popup's rows are drawn over the home list; a shortcut's row is titled with the name its app gave it
            row = LauncherStartTest.find(home.rootView, "Navigate home");
        }
        return row;
    }
}
