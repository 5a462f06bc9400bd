/*
 * Tests the popup that a long press on an app's row in the home list opens. It lists only the
 * shortcuts published for the pressed activity of that package, at most five, and choosing one
 * starts it through LauncherApps. StartRecordingLauncherApps replaces startShortcut so a start is
 * recorded in a static field, which PinShortcutTest also reads. popupOf finds the row by label,
 * long-presses it, then polls until the popup exists and has rows. shortcut builds a dynamic
 * ShortcutInfo for a given package and activity, and other tests reuse it.
 */
package dralalio.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.os.UserHandle;
import android.view.View;

import app.core.AppRepository;
import app.core.DatabaseShortcutItem;
import app.core.PopupController;
import app.core.PopupItem;
import app.core.TypeKeys;
import dralalio.launcher.ui.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLauncherApps;

/** App shortcuts (J12): the shortcut popup of an app in the home list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShortcutPopupTest.StartRecordingLauncherApps.class)
public class ShortcutPopupTest {

    /** LauncherApps as Robolectric keeps it, noting the shortcut it is asked to start. */
    @Implements(LauncherApps.class)
    public static class StartRecordingLauncherApps extends ShadowLauncherApps {
        /**
         * Static so tests can read it without reaching the shadow instance; holds package and
         * shortcut id of the last start, null until one happens, and this class never resets it.
         */
        static String started;

        /**
         * Replaces the framework's startShortcut, so nothing is launched and only the call is
         * noted.
         */
        @Implementation
        protected void startShortcut(String packageName, String shortcutId, Rect bounds, Bundle options, UserHandle user) {
            started = packageName + "/" + shortcutId;
        }
    }

    /**
     * Same Koin lookup as in the other tests: the object registered under TypeKeys.of(type), with
     * no qualifier or parameters.
     */
    private static <T> T get(Class<T> type) {
        return GlobalContext.INSTANCE.get().get(TypeKeys.of(type), null, null);
    }

    @Test
    public void aLongPressedAppsPopupListsItsShortcutsAndChoosingOneStartsIt() throws Exception {
        LauncherApps launcherApps = RuntimeEnvironment.getApplication().getSystemService(LauncherApps.class);
        shadowOf(launcherApps).addActivity(android.os.Process.myUserHandle(), LauncherStartTest.launcherActivity("org.example.maps", "Maps"));
        shadowOf(launcherApps).addDynamicShortcut(shortcut("org.example.maps", "Main", "home", "Navigate home"));
        // Same activity name but another package; it must not show in the Maps popup.
        shadowOf(launcherApps).addDynamicShortcut(shortcut("org.example.mail", "Main", "compose", "Compose"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        PopupController popup = popupOf(home, "Maps");
        List<String> labels = new ArrayList<>();
        for (PopupItem row : popup.buildItems()) labels.add(((DatabaseShortcutItem) row.getItem()).label);
        // Only the maps shortcut is listed; the mail one is filtered out by package.
        assertEquals(java.util.Arrays.asList("Navigate home"), labels);

        // choosing the shortcut starts it through LauncherApps
        popup.buildItems().get(0).getItem().launch(get(app.core.ScreenPresenter.class), home.getOnboardingState().recyclerView, null);
        assertEquals("org.example.maps/home", StartRecordingLauncherApps.started);
    }

    @Test
    public void thePopupListsFiveShortcutsOfThePressedActivityAtMost() throws Exception {
        LauncherApps launcherApps = RuntimeEnvironment.getApplication().getSystemService(LauncherApps.class);
        shadowOf(launcherApps).addActivity(android.os.Process.myUserHandle(), LauncherStartTest.launcherActivity("org.example.maps", "Maps"));
        // Six shortcuts for the same activity, one more than the popup keeps; Place 6 is expected
        // to be dropped and the first five kept in the order they were added.
        for (int i = 1; i <= 6; i++) {
            shadowOf(launcherApps).addDynamicShortcut(shortcut("org.example.maps", "Main", "place" + i, "Place " + i));
        }
        // a shortcut of another activity of the app
        shadowOf(launcherApps).addDynamicShortcut(shortcut("org.example.maps", "Settings", "units", "Units"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        List<String> labels = new ArrayList<>();
        for (PopupItem row : popupOf(home, "Maps").buildItems()) labels.add(((DatabaseShortcutItem) row.getItem()).label);
        assertEquals(java.util.Arrays.asList("Place 1", "Place 2", "Place 3", "Place 4", "Place 5"), labels);
    }

    /** The popup a long press on the app's home row opens, once the home activity has shown it with its rows. */
    private static PopupController popupOf(HomeActivity home, String label) throws Exception {
        LauncherStartTest.labelsOf(get(app.core.ItemRepository.class));
        shadowOf(Looper.getMainLooper()).idle();
        View row = null;
        // The loop has no bound: it stops when the row is found, or with an
        // IndexOutOfBoundsException if no item of that label is in the list.
        for (int i = 0; row == null; i++) {
            Object item = home.getOnboardingState().listDiffer.items.get(i);
            // Matches list items that wrap an AbstractIconItem in a StatefulMapper and whose
            // stringKey equals the label.
            if (item instanceof app.core.StatefulMapper && label.equals(((app.core.AbstractIconItem) ((app.core.StatefulMapper) item).item).stringKey)) {
                row = home.getOnboardingState().recyclerView.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        // performLongClick returns true only when a listener handled it, so this checks that the
        // row has a long-press handler.
        assertTrue(row.performLongClick());
        AppRepository popups = get(AppRepository.class);
        // The popup opens asynchronously; up to 50 checks about 20 ms apart until the
        // AppRepository has a current subscriber.
        for (int i = 0; i < 50 && popups.getCurrentSubscriber() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The subscriber is expected to be the opened PopupController; if the polling ran out it
        // is still null.
        PopupController popup = (PopupController) popups.getCurrentSubscriber();
        // the home activity shows it, loading its rows
        for (int i = 0; i < 50 && popup.buildItems().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return popup;
    }

    /** A dynamic shortcut the app packageName publishes for its activity. */
    static ShortcutInfo shortcut(String packageName, String activity, String id, String label) {
        // The builder takes the publishing package from the context, so the wrapper makes the
        // shortcut belong to packageName.
        Context publisher = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return packageName;
            }
        };
        // The activity is named package plus a dot plus activity, for example
        // org.example.maps.Main, which is what ties a shortcut to one activity of its app.
        return new ShortcutInfo.Builder(publisher, id).setShortLabel(label)
                .setActivity(new ComponentName(packageName, packageName + "." + activity))
                .setIntent(new Intent(Intent.ACTION_VIEW)).build();
    }
}
