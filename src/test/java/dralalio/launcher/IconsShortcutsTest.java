/*
 * Covers stored shortcuts, icon drawing and icon packs as the launcher uses them.
 * searchAfterRestart writes a ShortcutEntity into the Database off the main thread and closes it.
 * It then re-runs the application's onTerminate and onCreate so the launcher reloads from storage,
 * opens search through the floating button and types a query. firstRow and searchedIcon poll the
 * recycler view until a row with the title, or that row's loaded bitmap, appears. The
 * GOOGLE_BUTTON preference is set to true before each activity build that leads to search.
 */
package dralalio.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.core.ShortcutEntity;
import app.core.TypeKeys;
import dralalio.launcher.core.LauncherApplication;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Icons and shortcuts (J11, J12) as the launcher loads, shows and starts them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IconsShortcutsTest {

    private static <T> T get(Class<T> type) {
        return GlobalContext.INSTANCE.get().get(TypeKeys.of(type), null, null);
    }

    /** The app reads and writes its rows off the main thread. */
    private static <T> T offMain(java.util.concurrent.Callable<T> work) throws Exception {
        // A new single-thread executor is made for each call, and get blocks until the work ends.
        // The caller therefore waits for the write, and a failure comes back as an
        // ExecutionException.
        return java.util.concurrent.Executors.newSingleThreadExecutor().submit(work).get();
    }

    @Test
    public void aStoredIntentShortcutSurvivesARestartIsFoundBySearchAndStartsItsIntent() throws Exception {
        // an intent shortcut stored as shown in the app list (flag 0x200), started by its intent (action type 1)
        ShortcutEntity stored = new ShortcutEntity("org.example.mail", null, 0, "compose",
                "intent:#Intent;action=android.intent.action.SENDTO;package=org.example.mail;end", "",
                "Compose mail", "compose mail", "C", 0x200, null, 1L, 1, 0, 0, null, null, 0, 0);
        // The query is a prefix of the shortcut's label, so search finds the row by partial text.
        HomeActivity home = searchAfterRestart(stored, "compo");
        android.app.Application app = RuntimeEnvironment.getApplication();
        // the row is titled with the name the app gave the shortcut
        android.view.View row = firstRow(home, "Compose mail");
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = null;
        // Every start is drained, skipping home-category intents and keeping the last other one,
        // so the shortcut's own intent is the one checked.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (!i.hasCategory(Intent.CATEGORY_HOME)) started = i;
        }
        assertEquals(Intent.ACTION_SENDTO, started.getAction());
        assertEquals("org.example.mail", started.getPackage());
        // The flag is tested with a bit mask, because the intent may carry other flags too.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void eachAppShowsItsOwnIconDrawnAtTheIconSizeTheSettingGives() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        android.content.pm.LauncherApps launcherApps = app.getSystemService(android.content.pm.LauncherApps.class);
        shadowOf(launcherApps).addActivity(android.os.Process.myUserHandle(), LauncherStartTest.launcherActivity("org.example.mail", "Mail", android.os.Process.myUserHandle(), android.R.drawable.ic_dialog_email));
        shadowOf(launcherApps).addActivity(android.os.Process.myUserHandle(), LauncherStartTest.launcherActivity("org.example.maps", "Maps", android.os.Process.myUserHandle(), android.R.drawable.ic_dialog_map));
        get(android.content.SharedPreferences.class).edit().putBoolean("dralalio.launcher.key.GOOGLE_BUTTON", true).commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The icon cache supplies both the maximum icon size and the preferences the size setting
        // is written to.
        app.core.IconCache sizes = get(app.core.IconCache.class);

        android.graphics.Bitmap mail = searchedIcon(home, "Mail");
        android.graphics.Bitmap maps = searchedIcon(home, "Maps");
        // At the default setting, the drawn bitmap is exactly the maximum icon size wide.
        assertEquals(sizes.getMaxIconSize(), mail.getWidth());
        // sameAs compares pixels, so different resource icons must give different bitmaps.
        assertTrue(!mail.sameAs(maps));

        // the user doubles the icon size: icons drawn from now on are drawn at the new size
        sizes.preferences.edit().putInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", 200).commit();
        // Notes is added only after the setting changes, so its icon is drawn at the new size,
        // while Mail's bitmap was taken at the old one.
        shadowOf(launcherApps).addActivity(android.os.Process.myUserHandle(), LauncherStartTest.launcherActivity("org.example.notes", "Notes", android.os.Process.myUserHandle(), android.R.drawable.ic_dialog_info));
        shadowOf(launcherApps).notifyPackageAdded("org.example.notes");
        // the package update runs on the app list's worker
        shadowOf(Looper.getMainLooper()).idle();
        get(app.core.AppListSync.class).worker.submit(() -> null).get();
        // At 200 percent, Notes must be twice Mail's width; for example, a 100-pixel Mail icon
        // means a 200-pixel Notes icon.
        assertEquals(2 * mail.getWidth(), searchedIcon(home, "Notes").getWidth());
    }

    @Test
    public void anInstalledIconPackIsAProFeatureWithoutProTheSystemIconsStay() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        app.core.LaunchController packs = get(app.core.LaunchController.class);
        try {
            // The refused pack throws IllegalArgumentException, and after the refusal both the
            // package and the pack read null.
            packs.saveIconPack(new app.core.IconPackInfo2("org.example.pack", "Pack", "Pack", "org.example.pack", 3L, false));
            throw new AssertionError("chosen without pro");
        } catch (IllegalArgumentException refused) {
            assertEquals(null, packs.getIconPackPackage());
            assertEquals(null, packs.getIconPack());
        }
        // going back to the system icons needs no pro
        packs.saveIconPack(null);
        // Saving null is accepted without pro, and the package stays null.
        assertEquals(null, packs.getIconPackPackage());
    }

    @Test
    public void aStoredShortcutMarkedNotAllowedDoesNotStart() throws Exception {
        // flag 8 blocks launching
        ShortcutEntity stored = new ShortcutEntity("org.example.mail", null, 0, "draft",
                "intent:#Intent;action=android.intent.action.SENDTO;package=org.example.mail;end", "",
                "Draft", "draft", "D", 0x200 | 8, null, 1L, 1, 0, 0, null, null, 0, 0);
        // The shortcut carries the same intent as the allowed one; only its flags differ.
        HomeActivity home = searchAfterRestart(stored, "draft");
        android.app.Application app = RuntimeEnvironment.getApplication();
        firstRow(home, "Draft").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No started intent may be the SENDTO one. The test also passes when nothing was started.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertTrue(!Intent.ACTION_SENDTO.equals(i.getAction()));
        }
    }

    /** Stores the shortcut, restarts the launcher and types query on the search screen the home button opens. */
    private static HomeActivity searchAfterRestart(ShortcutEntity stored, String query) throws Exception {
        Database database = get(Database.class);
        // The insert runs off the main thread. The database is closed before the restart so the
        // new application run opens it again and reads the stored row.
        offMain(() -> database.shortcutDao().insert(stored));
        database.close();
        LauncherApplication app = (LauncherApplication) RuntimeEnvironment.getApplication();
        // onTerminate then onCreate on the same application object play a restart without a new
        // process.
        app.onTerminate();
        app.onCreate();
        get(android.content.SharedPreferences.class).edit().putBoolean("dralalio.launcher.key.GOOGLE_BUTTON", true).commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The floating button opens the search screen, whose presenter then becomes the current
        // screen.
        home.fab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((app.core.SearchToolbarPresenter) home.getOnboardingState().currentScreen).onQueryChanged(query);
        return home;
    }

    /** The icon the search screen's row for label shows, once it has loaded. */
    private static android.graphics.Bitmap searchedIcon(HomeActivity home, String label) throws Exception {
        // Search is opened only when it is not already the current screen, so the helper can be
        // called several times in a row.
        if (!(home.getOnboardingState().currentScreen instanceof app.core.SearchToolbarPresenter)) {
            home.fab.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        ((app.core.SearchToolbarPresenter) home.getOnboardingState().currentScreen).onQueryChanged(label);
        android.widget.ImageView icon = firstRow(home, label).findViewById(R.id.icon_image_view);
        // The test polls up to 50 times at 20 ms each until the drawable is a
        // GrayableBitmapDrawable, the type the row shows once its icon has loaded.
        for (int i = 0; i < 50 && !(icon.getDrawable() instanceof app.core.GrayableBitmapDrawable); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ((app.core.GrayableBitmapDrawable) icon.getDrawable()).bitmap;
    }

    /** The first row of the home screen's list titled title, once the list shows it. */
    private static android.view.View firstRow(HomeActivity home, String title) throws InterruptedException {
        androidx.recyclerview.widget.RecyclerView list = home.getOnboardingState().recyclerView;
        // Each round sleeps, idles and then scans only the laid-out children. Rows off screen are
        // never matched.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            for (int c = 0; c < list.getChildCount(); c++) {
                android.widget.TextView text = list.getChildAt(c).findViewById(R.id.title_text_view);
                if (text != null && text.getText().toString().equals(title)) return list.getChildAt(c);
            }
        }
                // After about one second of rounds with no matching title, the test fails naming
                // the missing row.
                throw new AssertionError("no row " + title);
    }
}
