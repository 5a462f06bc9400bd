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
        return java.util.concurrent.Executors.newSingleThreadExecutor().submit(work).get();
    }

    @Test
    public void aStoredIntentShortcutSurvivesARestartIsFoundBySearchAndStartsItsIntent() throws Exception {
        // an intent shortcut stored as shown in the app list (flag 0x200), started by its intent (action type 1)
        ShortcutEntity stored = new ShortcutEntity("org.example.mail", null, 0, "compose",
                "intent:#Intent;action=android.intent.action.SENDTO;package=org.example.mail;end", "",
                "Compose mail", "compose mail", "C", 0x200, null, 1L, 1, 0, 0, null, null, 0, 0);
        Database database = get(Database.class);
        offMain(() -> database.shortcutDao().insert(stored));
        database.close();
        LauncherApplication app = (LauncherApplication) RuntimeEnvironment.getApplication();
        app.onTerminate();
        app.onCreate();

        // the home button opens the search screen
        get(android.content.SharedPreferences.class).edit().putBoolean("dralalio.launcher.key.GOOGLE_BUTTON", true).commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.fab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((app.core.SearchToolbarPresenter) home.getOnboardingState().currentScreen).onQueryChanged("compo");
        // the row is titled with the item's key, the shortcut id
        android.view.View row = firstRow(home, "compose");
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = null;
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (!i.hasCategory(Intent.CATEGORY_HOME)) started = i;
        }
        assertEquals(Intent.ACTION_SENDTO, started.getAction());
        assertEquals("org.example.mail", started.getPackage());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /** The first row of the home screen's list titled title, once the list shows it. */
    private static android.view.View firstRow(HomeActivity home, String title) throws InterruptedException {
        androidx.recyclerview.widget.RecyclerView list = home.getOnboardingState().recyclerView;
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            for (int c = 0; c < list.getChildCount(); c++) {
                android.widget.TextView text = list.getChildAt(c).findViewById(R.id.title_text_view);
                if (text != null && text.getText().toString().equals(title)) return list.getChildAt(c);
            }
        }
                throw new AssertionError("no row " + title);
    }
}
