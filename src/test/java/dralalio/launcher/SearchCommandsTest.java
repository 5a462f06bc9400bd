/*
 * Tests the search screen starting another app's stored shortcut through the bridge library's
 * integration, and the library's own screen for turning that integration on. Before each test,
 * setup clears the library's cached preferences, installs the bridge app's package, inserts the
 * shortcut row off the main thread, and restarts the application. tapInbox searches for the row,
 * taps it and returns the last non-home intent Robolectric recorded, or null when nothing else
 * started. button picks buttons on the library's screen by position. Each test first writes the
 * integration flag into the library's preference file.
 */
package dralalio.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.core.ShortcutEntity;
import app.core.TypeKeys;
import dralalio.launcher.core.LauncherApplication;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.ui.HomeActivity;

import ninja.sesame.lib.bridge.v1.access.IntegrationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The Sesame integration (J14) as the other app asks for it and the search screen launches its shortcuts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchCommandsTest {

    private LauncherApplication application;

    @Before
    public void otherAppInstalledAndItsShortcutStored() throws Exception {
        // the bridge library keeps its preferences once opened; each test starts with a fresh application
        app.core.LibPrefs.prefs = null;
        app.core.LibPrefs.editor = null;
        LauncherApplication app = application = (LauncherApplication) RuntimeEnvironment.getApplication();
        // Only the package name and the application info's package are set, which is enough for
        // the shadow package manager to list the app as installed.
        android.content.pm.PackageInfo sesame = new android.content.pm.PackageInfo();
        sesame.packageName = "ninja.sesame.app.edge";
        sesame.applicationInfo = new android.content.pm.ApplicationInfo();
        sesame.applicationInfo.packageName = sesame.packageName;
        shadowOf(app.getPackageManager()).installPackage(sesame);
        // a shortcut of the other app stored as shown in the app list (flag 0x200), started through the bridge (action type 2)
        ShortcutEntity stored = new ShortcutEntity("org.example.mail", null, 0, "inbox",
                "intent:#Intent;action=android.intent.action.VIEW;package=org.example.mail;end", "",
                "Inbox", "inbox", "I", 0x200, null, 1L, 2, 0, 0, null, null, 0, 0);
        Database database = (Database) GlobalContext.INSTANCE.get().get(TypeKeys.of(Database.class), null, null);
        // The insert runs on a worker thread and get waits for it, so the row exists before the
        // database is closed.
        java.util.concurrent.Executors.newSingleThreadExecutor().submit(() -> database.shortcutDao().insert(stored)).get();
        // Closing the database and restarting makes the application build its state again from the
        // stored row.
        database.close();
        app.onTerminate();
        app.onCreate();
    }

    @Test
    public void enablingTheIntegrationFromTheOtherAppLetsSearchStartItsShortcut() throws Exception {
        // the user had turned the integration off
        application.getSharedPreferences("sesame_lib_prefs", 0).edit().putBoolean("isIntegrationEnabled", false).commit();
        HomeActivity home = openSearch();
        // With the integration off, tapping the row starts nothing other than home, so tapInbox
        // gives null.
        assertEquals(null, tapInbox(home));

        // the other app asks for the integration on the bridge's screen, and the user enables it
        ActivityController<IntegrationActivity> asked = Robolectric.buildActivity(IntegrationActivity.class).setup();
        // Index 1 is the second child of the screen's layout. Pressing it must finish the screen
        // with RESULT_OK and the flag true in the result.
        button(asked.get(), 1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(asked.get()).getResultCode());
        assertTrue(shadowOf(asked.get()).getResultIntent().getBooleanExtra("isIntegrationEnabled", false));
        assertTrue(asked.get().isFinishing());

        Intent started = tapInbox(home);
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("org.example.mail", started.getPackage());
    }

    @Test
    public void cancellingTheRequestHandsBackTheStoredChoiceAndChangesNothing() throws Exception {
        application.getSharedPreferences("sesame_lib_prefs", 0).edit().putBoolean("isIntegrationEnabled", false).commit();
        ActivityController<IntegrationActivity> asked = Robolectric.buildActivity(IntegrationActivity.class).setup();
        button(asked.get(), 0).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(asked.get()).getResultCode());
        // The default of true means this check passes only when the extra is present and false,
        // that is, when the stored choice is handed back.
        assertTrue(!shadowOf(asked.get()).getResultIntent().getBooleanExtra("isIntegrationEnabled", true));
        assertEquals(null, tapInbox(openSearch()));
    }

    /**
     * The home button that opens search appears only with this preference on. Clicking the fab and
     * idling then shows the search screen.
     */
    private static HomeActivity openSearch() {
        ((android.content.SharedPreferences) GlobalContext.INSTANCE.get().get(TypeKeys.of(android.content.SharedPreferences.class), null, null)).edit()
                .putBoolean("dralalio.launcher.key.GOOGLE_BUTTON", true).commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.fab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** Searches for the stored shortcut, taps its row and gives what was started other than home. */
    private Intent tapInbox(HomeActivity home) throws Exception {
        // onQueryChanged needs the search presenter, so the fab is clicked first when the current
        // screen is anything else.
        if (!(home.getOnboardingState().currentScreen instanceof app.core.SearchToolbarPresenter)) {
            home.fab.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        ((app.core.SearchToolbarPresenter) home.getOnboardingState().currentScreen).onQueryChanged("inbox");
        View row = null;
        // Polls about a second, 50 rounds of 20 ms, for a view labelled Inbox anywhere in the
        // list.
        for (int i = 0; i < 50 && row == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            row = LauncherStartTest.find(home.getOnboardingState().recyclerView, "Inbox");
        }
        // find returns the label's own view, so the loop walks up to the RecyclerView's direct
        // child, the row that handles the click. If nothing was found, row is null and this loop
        // throws, failing the test.
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = null;
        // Drains every recorded start, skipping home intents, so the last other intent is
        // returned, or null when only home or nothing started.
        for (Intent i; (i = shadowOf(application).getNextStartedActivity()) != null; ) {
            if (!i.hasCategory(Intent.CATEGORY_HOME)) started = i;
        }
        return started;
    }

    private static View button(Activity activity, int index) {
        // Buttons are picked by index among the children of the first view under
        // android.R.id.content, so the library's layout order decides which button is which.
        return ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(index);
    }
}
